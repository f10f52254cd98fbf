package uk.co.quadarix.managedbeans;

/**
 * Every field is static, so the process holds a single profile. Each setter overwrites the value
 * that all callers see.
 */
public class SubscriberProfile {
    static int profileType;
    static String childname;
    static int childGender;
    static int creationTimestamp;

    public static int getProfileType() {
        return profileType;
    }

    public static void setProfileType(int profileType1) {
        profileType = profileType1;
    }

    public static String getChildname() {
        return childname;
    }

    public static void setChildname(String childname1) {
        childname = childname1;
    }

    public static int getChildGender() {
        return childGender;
    }

    public static void setChildGender(int childGender1) {
        childGender = childGender1;
    }

    public static int getCreationTimestamp() {
        return creationTimestamp;
    }

    public static void setCreationTimestamp(int creationTimestamp1) {
        creationTimestamp = creationTimestamp1;
    }
}
