/*
 * Holds lists shared across the whole app in static fields: one general fixtures list, one
 * fixtures list for each group from A to H, and the news list. All of them start empty and none is
 * filled here, so code that fills or reads them works on the same instance as every other caller.
 */
package uk.co.quadarix.utils;

import java.util.ArrayList;
import java.util.List;

import uk.co.quadarix.managedbeans.FixturesAManagedBean;
import uk.co.quadarix.managedbeans.News;

public class GsonHandler {
    public static List<FixturesAManagedBean> fixturesList = new ArrayList<>();
    public static List<FixturesAManagedBean> GroupAFixturesList = new ArrayList<>();
    public static List<FixturesAManagedBean> GroupBFixturesList = new ArrayList<>();
    public static List<FixturesAManagedBean> GroupCFixturesList = new ArrayList<>();
    public static List<FixturesAManagedBean> GroupDFixturesList = new ArrayList<>();

    /**
     * Lists for groups E to H, with the same element type and the same empty start as groups A to
     * D.
     */
    public static List<FixturesAManagedBean> GroupEFixturesList = new ArrayList<>();
    public static List<FixturesAManagedBean> GroupFFixturesList = new ArrayList<>();
    public static List<FixturesAManagedBean> GroupGFixturesList = new ArrayList<>();
    public static List<FixturesAManagedBean> GroupHFixturesList = new ArrayList<>();

    /**
     * Cleared and refilled on each call to ServerConnection.sendNewsRequestToApi.
     */
    public static ArrayList<News> listOfNews = new ArrayList<>();
}
