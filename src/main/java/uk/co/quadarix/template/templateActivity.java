/*
 * Gives the screens that extend it a toolbar and an END-side navigation drawer whose menu starts
 * the app's other screens. A subclass sets its content view, then calls intiToolbarAndDrawerItems,
 * which wires the toolbar button and registers this class as the menu listener.
 * onNavigationItemSelected and onBackPressed then look up the same drawer_layout by id, so every
 * subclass layout must hold drawer_layout, toolbar and nav_view.
 */
package uk.co.quadarix.template;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.pk.quadarix.fifaworldcuprussia2018.R;

import uk.co.quadarix.activity.GroupWiseFixturesActivity;
import uk.co.quadarix.activity.LiveScoresActivity;
import uk.co.quadarix.activity.NewsActivity;
import uk.co.quadarix.activity.RecomendedActivity;
import uk.co.quadarix.activity.StreamYoutubeActivity;
import uk.co.quadarix.constants.Constants;

/**
 * Base of the drawer screens: the layout's toolbar is the action bar, and its button opens the
 * navigation drawer, which sits at the END side.
 */
public class templateActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Runs after setContentView, because it looks up the toolbar, the drawer and the navigation
     * view in the layout.
     */
    public void intiToolbarAndDrawerItems() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle is registered as a drawer listener so its icon follows the drawer as it
        // slides, and syncState then sets the icon to match whether the drawer is open right now.
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // The toggle alone opens only a START drawer, so the toolbar button is pointed at END.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.closeDrawer(GravityCompat.END);
                } else {
                    drawer.openDrawer(GravityCompat.END);
                }
            }
        });
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // From here on, menu taps reach onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Stays null for an item id not matched below, so nothing is started for it, yet the
        // drawer still closes and true is returned.
        Intent intent = null;
        int id = item.getItemId();
        if (id == R.id.nav_live_scores) {
            intent = new Intent(this, LiveScoresActivity.class);
        } else if (id == R.id.nav_group_stage) {
            intent = new Intent(this, GroupWiseFixturesActivity.class);
            // The three fixture items open one screen and differ only in the cameFrom extra, which
            // picks group, knockout or all-match fixtures from Constants.
            intent.putExtra("cameFrom", Constants.GROUPWISE_FIXTURES);
        } else if (id == R.id.nav_knockouts) {
            intent = new Intent(this, GroupWiseFixturesActivity.class);
            intent.putExtra("cameFrom", Constants.KNOCKOUT_FIXTURES);
        } else if (id == R.id.nav_all_matches) {
            intent = new Intent(this, GroupWiseFixturesActivity.class);
            intent.putExtra("cameFrom", Constants.ALL_FIXTURES);
        } else if (id == R.id.nav_news) {
            intent = new Intent(this, NewsActivity.class);
        } else if (id == R.id.nav_live_stream) {
            intent = new Intent(this, StreamYoutubeActivity.class);
        } else if (id == R.id.nav_recommended) {
            intent = new Intent(this, RecomendedActivity.class);
        }
        if (intent != null) {
            startActivity(intent);
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Closed after startActivity, so the drawer is shut if the user comes back to this screen.
        drawer.closeDrawer(GravityCompat.END);
        // Returning true marks the tapped item as the selected one in the navigation view.
        return true;
    }

    /*
    * handling back button: an open drawer is closed first
    * */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }
}
