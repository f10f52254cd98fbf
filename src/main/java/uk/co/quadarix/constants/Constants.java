package uk.co.quadarix.constants;

/**
 * App-wide settings held as non-final static fields, so any code can reassign them at runtime.
 */
public class Constants {

    /**
     * Length of the splash screen, as a plain number with no unit given here.
     */
    public static int SPLASH_TIME_OUT = 5000;

    /**
     * Font paths are relative and all sit under "fonts/".
     */
    public static String FONT_FILE_PATH_AND_NAME = "fonts/app_fonts.ttf";
    public static String REGULAR_FONT_FILE_PATH_AND_NAME = "fonts/senticosansdt_regular.ttf";
    public static String MEDIUM_FONT_FILE_PATH_AND_NAME = "fonts/senticosansdt_medium.ttf";

    /**
     * The "\n" splits the message over two lines.
     */
    public static String NO_RESPONSE_MESSAGE = "Something went wrong..!! \n please check your internet connection";

    //Social Media / Contact Details

    public static String FACEBOOK_LINK = "http://www.facebook.com/sample.developer";
    public static String LINKEDIN_LINK = "https://www.linkedin.com/in/sample-developer/";
    public static String TWITTER_LINK = "https://twitter.com/SampleDeveloper";
    public static String TELENOR_EMAIL = "developer@mail.example";
    public static String TELENOR_PHONE_NUMBER = "+15550100000";
    public static String FAX_NO = "+15550100000";
    public static String HELPLINE_NO = "+15550100000";



    public static String EMAIL_SUBJECT = "Fifa Worldcup 2018 Android App";
    public static String EMAIL_BODY = "This mail is sent from Fifa Worldcup 2018 live Android Application";

    /**
     * Two entries, so any list built from this has two rows.
     */
    public static String[] USER_PROFILE_LIST= {"Matches","Langue"};

    /**
     * TITLES_OF_APP, DESCRIPTION_OF_APP and APPS_LINK are parallel: index i in each refers to the
     * same app. All three hold four entries and must keep the same length and order.
     */
    public static String[] TITLES_OF_APP= {"Wowbox", "Easypaisa","My Contacts","Goonj"};
     public static String[] DESCRIPTION_OF_APP={"A lifestyle app that gives you the latest entertaing content,exclusive deals and much more","Create an easypaisa account,send money to any person/accountholder in pakistan and pay uitility bills.","Backup restore save.....","Nill"};
    public static String[] APPS_LINK ={"https://play.google.com/store/apps/details?id=com.telenor.ads", "https://play.google.com/store/apps/details?id=pk.com.telenor.phoenix&hl=en","https://play.google.com/store/apps/details?id=com.telenordigital.contacts&hl=en","https://play.google.com/store/apps/details?id=com.dmdmax.telenor&hl=en"};
}
