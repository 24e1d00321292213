package com.torrator.music.bean;

/** The user as the server sends it. A visitor is a user who has not signed in. */
public class UserInfo {
    public boolean visitor;
    public boolean wxLogin;
    public String uuid;
    public String nikeName;
    public String phoneNo;
    public String iconPath;
    /** "1" for a member. */
    public String memberStatus;
    /** The last day of the membership, yyyy-MM-dd. */
    public String memberEnd;
    public int collectCount;

    public boolean isVisitor() {
        return visitor;
    }

    public boolean isWxLogin() {
        return wxLogin;
    }

    public String getNikeName() {
        return nikeName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public String getMemberEnd() {
        return memberEnd;
    }

    public int getCollectCount() {
        return collectCount;
    }

    @Override
    public String toString() {
        return "UserInfo{uuid=" + uuid + ", visitor=" + visitor + ", memberStatus=" + memberStatus + ", memberEnd=" + memberEnd + "}";
    }
}
