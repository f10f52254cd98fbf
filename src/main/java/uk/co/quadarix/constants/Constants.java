/*
 * Holds the app's shared values in one place: splash timing and font asset paths, user messages,
 * contact and store links, the fixtures and news endpoints, ad unit ids, fixture mode codes and
 * match status texts, and the standings and fixture lists.
 */
package uk.co.quadarix.constants;

import java.util.ArrayList;
import java.util.List;

import uk.co.quadarix.managedbeans.FixturesAManagedBean;
import uk.co.quadarix.managedbeans.StandingsBean;

/**
 * App-wide settings and shared state, held as static fields. The non-final ones can be
 * reassigned at runtime by any code. The static lists are filled by the async tasks and stay in
 * memory across screens.
 */
public class Constants {

    public static int SPLASH_TIME_OUT = 5000;

    public static String FONT_FILE_PATH_AND_NAME = "fonts/app_fonts.ttf";
    public static String REGULAR_FONT_FILE_PATH_AND_NAME = "fonts/senticosansdt_regular.ttf";
    public static String MEDIUM_FONT_FILE_PATH_AND_NAME = "fonts/senticosansdt_medium.ttf";

    /**
     * The async tasks shown build their own toast texts instead of reading this message.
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

    public static String[] USER_PROFILE_LIST= {"Matches","Langue"};

    /**
     * TITLES_OF_APP, DESCRIPTION_OF_APP and APPS_LINK are parallel arrays of four entries each;
     * index i of every array describes the same app, so they must be changed together.
     */
    public static String[] TITLES_OF_APP= {"Wowbox", "Easypaisa","My Contacts","Goonj"};
     public static String[] DESCRIPTION_OF_APP={"A lifestyle app that gives you the latest entertaing content,exclusive deals and much more","Create an easypaisa account,send money to any person/accountholder in pakistan and pay uitility bills.","Backup restore save.....","Nill"};
    public static String[] APPS_LINK ={"https://play.google.com/store/apps/details?id=com.telenor.ads", "https://play.google.com/store/apps/details?id=pk.com.telenor.phoenix&hl=en","https://play.google.com/store/apps/details?id=com.telenordigital.contacts&hl=en","https://play.google.com/store/apps/details?id=com.dmdmax.telenor&hl=en"};


    /**
     * AsyncThirdplaceFixtures appends ?groupno= and a group number to this address.
     */
    public static String FIXTURES_PHP_PAGE_LINK="https://fixtures-host.example/fixtures.php";

    /**
     * The query string is already URL-encoded, with %20 for each space, so it can be requested as
     * it stands.
     */
    public static String NEWS_API_LINK="https://newsapi.org/v2/everything?language=en&q=fifa%20world%20cup&sources=bbc-news&apiKey=YOUR_NEWS_API_KEY";


    public static String BANNER_UNIT_ID ="";
    public static String INTERSTITIAL_UNIT_ID ="";


    //Standings List
    public static List<StandingsBean> standingsList=new ArrayList<>();

    /**
     * Passed as groupNo, -1 is sent to the server as groupno=-1 and makes groupwiseList keep the
     * result in GsonHandler.fixturesList.
     */
    public static final int ALL_FIXTUREDS_CONSTANT = -1;

    public final static String UPCOMING_MATCH ="Upcomming Match";
    /**
     * FIRST_HALF alone among these four status texts is not final, so it can be reassigned at
     * runtime.
     */
    public static String FIRST_HALF = "First Half";
    public static final String SECOND_HALF ="Second Half";
    public static final String PLAYED_MATCH ="Done";

    /**
     * These mode codes are a separate set of values from the group numbers 1 to 8 that
     * AsyncThirdplaceFixtures takes, though 1 and 2 appear in both.
     */
    public static final int GROUPWISE_FIXTURES= 1; // For Group wise Fixtures/Score/Status
    public static final int KNOCKOUT_FIXTURES= 2; // For Knockout Fixtures including 3rd place ,Final/Score/Status
    public static final int ALL_FIXTURES= 3; // For All Fixtures/Score/Status


    //GroupFixtures
    public static List<FixturesAManagedBean> groupAFixtures =new ArrayList<>();
    /**
     * Each group list starts empty and, being a public static ArrayList, can be changed by any
     * code for the life of the process.
     */
    public static List<FixturesAManagedBean> groupBFixtures =new ArrayList<>();
    public static List<FixturesAManagedBean> groupCFixtures =new ArrayList<>();
    public static List<FixturesAManagedBean> groupDFixtures =new ArrayList<>();
    public static List<FixturesAManagedBean> groupEFixtures =new ArrayList<>();
    public static List<FixturesAManagedBean> groupFFixtures =new ArrayList<>();
    public static List<FixturesAManagedBean> groupGFixtures =new ArrayList<>();
    public static List<FixturesAManagedBean> groupHFixtures =new ArrayList<>();

    //KnockoutFixtures
    public static List<FixturesAManagedBean> LAST16Fixtures=new ArrayList<>();
    public static List<FixturesAManagedBean> semiFianlFixtures=new ArrayList<>();
    public static List<FixturesAManagedBean> quaterFianlHFixtures=new ArrayList<>();
    /**
     * AsyncThirdplaceFixtures clears and refills this list on the main thread each time the
     * Fixtures/thirdPlace node changes.
     */
    public static List<FixturesAManagedBean> thirdPlaceFixtures=new ArrayList<>();
    public static List<FixturesAManagedBean> finalFixtures=new ArrayList<>();


    //Fixtures List
    public static List<FixturesAManagedBean> allFixtures=new ArrayList<>();
}
