/*
 * Keeps a single subscriber profile in static state, reached only through static getters and
 * setters. Until they are set, the int fields read 0 and childname reads null.
 */
package uk.co.quadarix.managedbeans;

public class SubscriberProfile {
    /**
     * Every field is static, so the whole process shares one profile; a setter called anywhere
     * changes what every reader sees.
     */
    static int profileType;
    static String childname;
    static int childGender;
    static int creationTimestamp;

    public static int getProfileType() {
        return profileType;
    }

    public static void setProfileType(int profileType) {
        SubscriberProfile.profileType = profileType;
    }

    public static String getChildname() {
        return childname;
    }

    public static void setChildname(String childname) {
        SubscriberProfile.childname = childname;
    }

    public static int getChildGender() {
        return childGender;
    }

    public static void setChildGender(int childGender) {
        SubscriberProfile.childGender = childGender;
    }

    public static int getCreationTimestamp() {
        return creationTimestamp;
    }

    public static void setCreationTimestamp(int creationTimestamp) {
        SubscriberProfile.creationTimestamp = creationTimestamp;
    }
}
