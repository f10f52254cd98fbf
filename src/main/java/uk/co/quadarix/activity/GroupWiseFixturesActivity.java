/*
 * Hosts a tabbed pager of fixture lists whose set of tabs depends on the integer extra cameFrom:
 * eight group tabs, five knock-out tabs, or one all-matches tab. onCreate reads that extra before
 * it builds the adapter. The inner adapter reads the activity's cameFrom field on every getCount,
 * getItem and getPageTitle call and routes each call to a matching helper, one that builds
 * fragments and one that gives titles. Once the tabs are attached, each one gets a custom view in
 * the regular typeface, and the drawer header and menu titles are restyled with the same font.
 */
package uk.co.quadarix.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.pk.quadarix.fifaworldcuprussia2018.R;

import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.fragments.FianlFragment;
import uk.co.quadarix.fragments.GroupAFragment;
import uk.co.quadarix.fragments.GroupBFragment;
import uk.co.quadarix.fragments.GroupCFragment;
import uk.co.quadarix.fragments.GroupDFragment;
import uk.co.quadarix.fragments.GroupEFragment;
import uk.co.quadarix.fragments.GroupFFragment;
import uk.co.quadarix.fragments.GroupGFragment;
import uk.co.quadarix.fragments.GroupHFragment;
import uk.co.quadarix.fragments.GroupsFragment;
import uk.co.quadarix.fragments.Last16Fragment;
import uk.co.quadarix.fragments.QuaterFianlFragment;
import uk.co.quadarix.fragments.SemiFianlFragment;
import uk.co.quadarix.fragments.ThirdPlaceFragment;
import uk.co.quadarix.template.templateActivity;
import uk.co.quadarix.utils.CustomTypefaceSpan;

/**
 * The toolbar, drawer setup and navigation item handling come from templateActivity; this class
 * adds the pager and the font styling.
 */
public class GroupWiseFixturesActivity extends templateActivity {
    /**
     * Loaded once from assets in onCreate and shared by the tab titles, the drawer header and the
     * menu items.
     */
    Typeface typefaceRegular;
    /**
     * Must be set before the adapter is created, since every adapter method branches on it.
     */
    int cameFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_wise_fixtures);
        intiToolbarAndDrawerItems();

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // -1 marks missing extras; any value that matches neither fixture constant takes the
            // all-matches branch in the adapter.
            cameFrom = -1;
        } else {
            // Bundle.getInt returns 0 when the key is absent, so extras without cameFrom give 0,
            // not -1.
            cameFrom = extras.getInt("cameFrom");
        }

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        typefaceRegular = Typeface.createFromAsset(getAssets(), Constants.REGULAR_FONT_FILE_PATH_AND_NAME);
        TabsExamplePagerAdapter adapter = new TabsExamplePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, which is why the loop below can
        // index tabs 0 to getCount() - 1.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // Replaces the default tab look with the tabtext layout; its tabtitle view then
                // gets the same title the adapter supplies, now in the regular font.
                tab.setCustomView(R.layout.tabtext);
                TextView title = (TextView) tab.getCustomView().findViewById(R.id.tabtitle);
                title.setText(adapter.getPageTitle(i));
                title.setTypeface(typefaceRegular);
            }
        }

        //setting style of navigation items
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // The activity itself is passed as the listener; the item handler is inherited, as this
        // class declares none.
        navigationView.setNavigationItemSelectedListener(this);
        View headerView = navigationView.getHeaderView(0);
        TextView headerName = (TextView) headerView.findViewById(R.id.textview_name);
        headerName.setTypeface(typefaceRegular);
        Menu m = navigationView.getMenu();
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);
            SpannableString s = new SpannableString(mi.getTitle());
            // Each menu title is wrapped whole, from 0 to its length, in a CustomTypefaceSpan;
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the span.
            s.setSpan(new CustomTypefaceSpan("", typefaceRegular), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mi.setTitle(s);
        }
    }

    /*
    * handling back button
    * */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer is attached at GravityCompat.END, so back first closes it if it is open and
        // only otherwise leaves the activity.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    /*
    * pager adapter picking the tabs by where the screen was opened from
    * (1 = groups, 2 = knock-outs, otherwise all matches)
    * */
    public class TabsExamplePagerAdapter extends FragmentPagerAdapter {
        private final static int NUM_ITEMS = 7;

        public TabsExamplePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls getItem only when it holds no fragment for that position yet,
         * so each helper builds a new instance on every call.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment frag = null;
            if (cameFrom == Constants.GROUPWISE_FIXTURES) {
                frag = groupWiseFixtureItems(position);
            } else if (cameFrom == Constants.KNOCKOUT_FIXTURES) {
                frag = knockOutFixturesItems(position);
            } else {
                frag = allFixturesItems(position);
            }
            return frag;
        }

        @Override
        public int getCount() {
            // One page by default. With the knock-out constant the pager asks for positions 0 to
            // 4, exactly the range that knockOutFixturesItems and knockOutTitles cover.
            int x = 1;
            if (cameFrom == Constants.GROUPWISE_FIXTURES) {
                x = 8;
            } else if (cameFrom == Constants.KNOCKOUT_FIXTURES) {
                x = 5;
            }
            return x;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence pagetTitle = null;
            if (cameFrom == Constants.GROUPWISE_FIXTURES) {
                pagetTitle = groupWiseTitles(position);
            } else if (cameFrom == Constants.KNOCKOUT_FIXTURES) {
                pagetTitle = knockOutTitles(position);
            } else {
                pagetTitle = AllFixturesTitles(position);
            }
            return pagetTitle;
        }
    }

    /*
    * this method returns the group fragment of a tab
    * */
    public Fragment groupWiseFixtureItems(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new GroupAFragment(0);
                break;
            case 1:
                fragment = new GroupBFragment(1);
                break;
            case 2:
                fragment = new GroupCFragment(2);
                break;
            case 3:
                fragment = new GroupDFragment(3);
                break;
            case 4:
                fragment = new GroupEFragment(4);
                break;
            case 5:
                fragment = new GroupFFragment(5);
                break;
            case 6:
                fragment = new GroupGFragment(6);
                break;
            case 7:
                fragment = new GroupHFragment(7);
                break;
        }
        return fragment;
    }


    /*
    * this method returns the knock out fragment of a tab
    * */
    public Fragment knockOutFixturesItems(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new Last16Fragment(8);
                break;
            case 1:
                fragment = new QuaterFianlFragment(9);
                break;
            case 2:
                fragment = new SemiFianlFragment(10);
                break;
            case 3:
                fragment = new ThirdPlaceFragment(11);
                break;
            case 4:
                fragment = new FianlFragment(12);
                break;
        }
        return fragment;
    }

    /*
    * this method returns the fragment listing all matches
    * */
    public Fragment allFixturesItems(int position) {
        // The position is ignored; with a count of 1, only position 0 is ever requested.
        Fragment fragment = new GroupsFragment(Constants.ALL_FIXTUREDS_CONSTANT);
        return fragment;
    }

    /*
    * this method set group titles of views
    * */
    public CharSequence groupWiseTitles(int position) {
        String title = null;
        switch (position) {
            case 0:
                title = "Group A";
                break;
            case 1:
                title = "Group B";
                break;
            case 2:
                title = "Group C";
                break;
            case 3:
                title = "Group D";
                break;
            case 4:
                title = "Group E";
                break;
            case 5:
                title = "Group F";
                break;
            case 6:
                title = "Group G";
                break;
            case 7:
                title = "Group H";
                break;
        }
        return title;
    }

    /*
    * this method set knock outs titles of views
    * */
    public CharSequence knockOutTitles(int position) {
        String title = null;
        switch (position) {
            case 0:
                title = "Last 16";
                break;
            case 1:
                title = "Quarter-Final";
                break;
            case 2:
                title = "Semi-Final";
                break;
            case 3:
                title = "Third Place";
                break;
            case 4:
                title = "Final";
                break;
        }
        return title;
    }

    /*
    * this method set title of the all fixtures tab
    * */
    public CharSequence AllFixturesTitles(int position) {
        // The same fixed title serves whatever position is asked for.
        String title = "All Matches";
        return title;
    }
}
