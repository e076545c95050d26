/*
 * Runs VideoItemActivity under Robolectric to check that the playlist id in the intent picks its
 * songs. It also checks that tapping a row starts YoutubePlay with that song's id and loads its
 * embed URL, that a long press starts nothing, and how the options menu treats the up arrow.
 * Helpers start the activity and drain the main looper. Others bind a fresh holder to read any
 * row's title, and send synthetic touches at a row's centre so they pass through the item touch
 * listener like real input.
 */
package teldabex.emonkhanbanglasongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import teldabex.emonkhanbanglasongs.yt.YoutubePlay;

@RunWith(RobolectricTestRunner.class)
public class VideoItemActivityTest {

    private static VideoItemActivity start(int id) {
        Intent intent = new Intent().putExtra("id", id);
        VideoItemActivity activity = Robolectric.buildActivity(VideoItemActivity.class, intent).setup().get();
        // Runs work the activity posted to the main thread during setup, so the list is ready
        // before the tests read it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView list(VideoItemActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.rv);
    }

    private static String title(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        // A fresh holder bound directly lets any position be read, laid out or not; viewType 0 is
        // fine because the adapter ignores it.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString();
    }

    private static void touch(RecyclerView rv, View row, int action, long downTime) {
        // The centre in RecyclerView coordinates makes findChildViewUnder return this row.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Both events of a gesture share downTime; the final 0 is the meta state.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        // Dispatching through the RecyclerView, not the row, lets item touch listeners intercept
        // the event.
        rv.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void showsTheSongsOfThePlaylistUnderItsTitle() {
        VideoItemActivity activity = start(2);
        RecyclerView rv = list(activity);
        assertEquals("ভিডিও তালিকা", activity.getSupportActionBar().getTitle().toString());
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals("শুধু প্রেমের ই কারনে বেচে আছি", title(rv, 0));
        assertEquals("ভালবাসা কি গো", title(rv, 2));
        assertEquals("নেই সিমারেখা", title(rv, 11));

        // Playlist 8 yields zero rows rather than a failure.
        assertEquals(0, list(start(8)).getAdapter().getItemCount());
    }

    @Test
    public void tapPlaysTheSongAndLongPressDoesNothing() {
        VideoItemActivity activity = start(2);
        RecyclerView rv = list(activity);
        // Child 2 is adapter position 2 because the list has not been scrolled.
        View third = rv.getChildAt(2);
        long downTime = SystemClock.uptimeMillis();
        touch(rv, third, MotionEvent.ACTION_DOWN, downTime);
        // An immediate down then up is a single tap, so onItemClick fires.
        touch(rv, third, MotionEvent.ACTION_UP, downTime);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubePlay.class.getName(), started.getComponent().getClassName());
        assertEquals("O78H1qs6p-4", started.getStringExtra("url"));

        YoutubePlay player = Robolectric.buildActivity(YoutubePlay.class, started).setup().get();
        // YoutubePlay sets the WebView itself as its content, making it the first child of
        // android.R.id.content.
        WebView webView = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.youtube.com/embed/O78H1qs6p-4", shadowOf(webView).getLastLoadedUrl());

        downTime = SystemClock.uptimeMillis();
        touch(rv, third, MotionEvent.ACTION_DOWN, downTime);
        // Two seconds passes the long-press timeout, so the following up is not counted as a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        touch(rv, third, MotionEvent.ACTION_UP, downTime);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void upArrowClosesTheScreenAndOtherItemsAreLeftToTheDefault() {
        VideoItemActivity activity = start(2);
        // An unknown id must return false, leaving default handling to the framework, and must not
        // close the screen.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(12345)));
        assertFalse(activity.isFinishing());

        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }
}
