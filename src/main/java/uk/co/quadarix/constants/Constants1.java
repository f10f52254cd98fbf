package uk.co.quadarix.constants;

import java.util.ArrayList;
import java.util.List;

import uk.co.quadarix.managedbeans.FixturesAManagedBean;
import uk.co.quadarix.managedbeans.StandingsBean;

/**
 * Shared state for the whole app. The static lists are filled by the async tasks and stay in
 * memory across screens.
 */
public class Constants1 {

    /**
     * Base URL. AsyncThirdplaceFixtures appends "?groupno=N" to it.
     */
    public static String FIXTURES_PHP_PAGE_LINK="https://fixtures-host.example/fixtures.php";

    /**
     * The query string is already URL-encoded, with %20 standing for a space.
     */
    public static String NEWS_API_LINK="https://newsapi.org/v2/everything?language=en&q=fifa%20world%20cup&sources=bbc-news&apiKey=YOUR_NEWS_API_KEY";


    public static String BANNER_UNIT_ID ="";
    public static String INTERSTITIAL_UNIT_ID ="";


    //Standings List
    public static List<StandingsBean> standingsList=new ArrayList<>();

    /**
     * -1 lies outside the group range 1 to 8, so groupwiseList sends it to the all-fixtures
     * branch.
     */
    public static final int ALL_FIXTUREDS_CONSTANT = -1;

    public final static String UPCOMING_MATCH ="Upcomming Match";
    public static String FIRST_HALF = "First Half";
    public static final String SECOND_HALF ="Second Half";
    public static final String PLAYED_MATCH ="Done";

    /**
     * These category codes are separate from group numbers. GROUPWISE_FIXTURES is 1, the same
     * value as group A's number, so the two must not be mixed.
     */
    public static final int GROUPWISE_FIXTURES= 1; // For Group wise Fixtures/Score/Status
    public static final int KNOCKOUT_FIXTURES= 2; // For Knockout Fixtures including 3rd place ,Final/Score/Status
    public static final int ALL_FIXTURES= 3; // For All Fixtures/Score/Status


    //GroupFixtures
    public static List<FixturesAManagedBean> groupAFixtures =new ArrayList<>();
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
     * Filled by AsyncThirdplaceFixtures from Fixtures/thirdPlace.
     */
    public static List<FixturesAManagedBean> thirdPlaceFixtures=new ArrayList<>();
    public static List<FixturesAManagedBean> finalFixtures=new ArrayList<>();


    //Fixtures List
    public static List<FixturesAManagedBean> allFixtures=new ArrayList<>();






}
