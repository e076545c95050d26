/*
 * Shows one playlist out of a video catalogue that is built in memory. The launching Intent
 * supplies an integer "id", and initializeData copies the catalogue entries with that id into
 * newlist. The same newlist is handed to VideoItemAdapter for display and is read by the click
 * listener, so a tapped row's position always refers to the entry on screen. A tap opens
 * YoutubePlay with that entry's getVideoUrl value under the "url" extra, and the toolbar's up
 * arrow behaves like the back button.
 */
package teldabex.emonkhanbanglasongs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import teldabex.emonkhanbanglasongs.Adapter.VideoItemAdapter;
import teldabex.emonkhanbanglasongs.Model.VideoItemModel;
import teldabex.emonkhanbanglasongs.yt.YoutubePlay;

public class VideoItemActivity extends AppCompatActivity {
    Context context;
    /**
     * Playlist id read from the Intent extras in onCreate; it must be set before initializeData
     * runs, because that method filters on it.
     */
    private int vid;
    /**
     * Full catalogue across all playlists, rebuilt on each initializeData call; after filtering it
     * is only used to fill newlist.
     */
    private List<VideoItemModel> videoItemModelList;
    /**
     * Filtered rows for the selected playlist. The adapter and the click listener both use this
     * one list, so their positions match.
     */
    List<VideoItemModel> newlist;

    private RecyclerView rv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_item);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar is not null here because the toolbar was installed on the line
        // above; enabling home-as-up makes the arrow that onOptionsItemSelected handles as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle("ভিডিও তালিকা");

        context = getApplicationContext();

        // The launching Intent must carry extras, or getExtras returns null and this call fails.
        // If the extras lack "id", Bundle.getInt returns 0, which matches no catalogue entry (ids
        // run 1 to 7), so the list shows empty.
        vid = this.getIntent().getExtras().getInt("id");

        // newlist must exist before initializeData, which appends to it, and before
        // initializeAdapter, which hands it to the adapter.
        newlist = new ArrayList<>();

        rv = findViewById(R.id.rv);

        // Tells the RecyclerView that adapter content changes will not resize the view itself, so
        // it can skip re-measuring when items change.
        rv.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(context);
        rv.setLayoutManager(llm);
        // Order matters: the data must be filtered into newlist before the adapter is created.
        // Otherwise the adapter starts empty and, because nothing here notifies it, it stays
        // empty.
        initializeData();
        initializeAdapter();

        rv.addOnItemTouchListener(
                new RecyclerItemClickListener(context, rv ,new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        Intent intent = new Intent(VideoItemActivity.this, YoutubePlay.class);
                        // position comes from the RecyclerView rows, which the adapter builds from
                        // newlist. Indexing newlist therefore returns the tapped entry. For
                        // example, with vid 3 and position 0, this reads the first add call with
                        // id 3.
                        intent.putExtra("url", newlist.get(position).getVideoUrl());
                        startActivity(intent);
                    }

                    @Override public void onLongItemClick(View view, int position) {
                    }
                })
        );

    }

    /**
     * Builds the whole catalogue, then keeps only the entries whose id equals vid. Each entry
     * takes the playlist id, a display title and the string later passed on as the "url" extra.
     * The ids are grouped in order: playlists 1 to 5 have twelve entries each, playlist 6 has ten
     * and playlist 7 has eight. So vid 6 yields ten rows.
     */
    private void initializeData() {
        videoItemModelList = new ArrayList<>();

        // The same title can appear under different ids with different third values, such as the
        // one repeated here and in playlists 3 and 7. Entries are told apart by list position, not
        // by title.
        videoItemModelList.add(new VideoItemModel(1, "বড় ভালবাসি " , "DXyXFWayEC8"));
        videoItemModelList.add(new VideoItemModel(1, "আমার মন কান্দে" , "v2ofP4PPm10"));
        videoItemModelList.add(new VideoItemModel(1, "আমার বুকের মাঝে" , "xA6hBdtSKiA"));
        videoItemModelList.add(new VideoItemModel(1, "আমার আপন নাই রে" , "wmSi75ai4DI"));
        videoItemModelList.add(new VideoItemModel(1, "আজো প্রতি রাত" , "mMgYtVWYgdY"));
        videoItemModelList.add(new VideoItemModel(1, "নদি" , "C2OQPh0Tvlw"));
        videoItemModelList.add(new VideoItemModel(1, "পিয়ার জন্য" , "ndK-CmqoK14"));
        videoItemModelList.add(new VideoItemModel(1, "ঘর বাদার" , "mesYtVV1FRY"));
        videoItemModelList.add(new VideoItemModel(1, "সাজানো ঘর টা" , "yCw3Audh7eA"));
        videoItemModelList.add(new VideoItemModel(1, "লাল শাড়ি পরিয়ে" , "C-LwPPO3xfE"));
        videoItemModelList.add(new VideoItemModel(1, "মিস্টি মিস্টি চেহাড়া" , "V6GPy_mA3OM"));
        videoItemModelList.add(new VideoItemModel(1, "যখন আমার হবে মরন" , "hbxfs_IrCUY"));
        videoItemModelList.add(new VideoItemModel(2, "শুধু প্রেমের ই কারনে বেচে আছি" , "-N7MbWj2k7g"));
        videoItemModelList.add(new VideoItemModel(2, "কি জন্য পাব তারে" , "v2pYX1bvR1E"));
        videoItemModelList.add(new VideoItemModel(2, "ভালবাসা কি গো" , "O78H1qs6p-4"));
        videoItemModelList.add(new VideoItemModel(2, "আমার ময়না রে" , "BHabjc6EgJc"));
        videoItemModelList.add(new VideoItemModel(2, "বুকটা চিরে দেখরে তোরা" , "HljVF6ukoBQ"));
        videoItemModelList.add(new VideoItemModel(2, "খুব বেশি" , "0VWvaFLsDj8"));
        videoItemModelList.add(new VideoItemModel(2, "আমার পারের নৌকা" , "E479XgqBvjc"));
        videoItemModelList.add(new VideoItemModel(2, "তোমার দেয়া" , "5CSiubsQiNM"));
        videoItemModelList.add(new VideoItemModel(2, "মনে শান্তি নাই" , "hHLBdDzfkD4"));
        videoItemModelList.add(new VideoItemModel(2, "জীবন গাড়ি" , "9dz1TYjp-NM"));
        videoItemModelList.add(new VideoItemModel(2, "দুঃখ কর না" , "PoeaIx2DmIY"));
        videoItemModelList.add(new VideoItemModel(2, "নেই সিমারেখা" , "NTfKW-xttW0"));
        videoItemModelList.add(new VideoItemModel(3, "তর চোখে মুখে" , "RxuBVRChx2M"));
        videoItemModelList.add(new VideoItemModel(3, "নিথুর বন্ধুরে" , "sqnN5XoUrSg"));
        videoItemModelList.add(new VideoItemModel(3, "আমার বুকের মাঝে" , "huAIWTPo5pM"));
        videoItemModelList.add(new VideoItemModel(3, "ভালবাসার মরন" , "Ao1ZjsyLqCs"));
        videoItemModelList.add(new VideoItemModel(3, "কি অপরাধ ছিল" , "QWYFkxWKSt0"));
        videoItemModelList.add(new VideoItemModel(3, "চোখে চোখ পরেছে" , "HObC6Tk1jIw"));
        videoItemModelList.add(new VideoItemModel(3, "তোমার প্রয়জন শেষ" , "yll5PCFX4FQ"));
        videoItemModelList.add(new VideoItemModel(3, "বড় ভালবাসি" , "MNUkOqO6YtE"));
        videoItemModelList.add(new VideoItemModel(3, "জিবনে বড় পরাজয় " , "JGrRHcmbCTc"));
        videoItemModelList.add(new VideoItemModel(3, "বুকে আমার বড় বেথা" , "U4whzinxj8s"));
        videoItemModelList.add(new VideoItemModel(3, "মন বুজে না" , "oK_K-PC1O28"));
        videoItemModelList.add(new VideoItemModel(3, "ছাটাই পরলা কস্টের" , "sxqtSLPTl5Y"));
        videoItemModelList.add(new VideoItemModel(4, "তুই ত রুপা" , "_q8gcj1d0vM"));
        videoItemModelList.add(new VideoItemModel(4, "তোমার মত একটা মেয়ে" , "xBqyIJ6A6-I"));
        videoItemModelList.add(new VideoItemModel(4, "মনে আমার সুখ" , "U0qhkkOzoN4"));
        videoItemModelList.add(new VideoItemModel(4, "মা হারা সন্তান" , "PMGueDDc1QE"));
        videoItemModelList.add(new VideoItemModel(4, "যারে আমি বাসি ভাল" , "_587SsvOOx8"));
        videoItemModelList.add(new VideoItemModel(4, "ভাবতে আমার অবাক লাগে" , "v8hFt13EdJI"));
        videoItemModelList.add(new VideoItemModel(4, "জনম দুখি মা" , "GaXsDhVqdvA"));
        videoItemModelList.add(new VideoItemModel(4, "মনের মানুষ" , "Gr7uONAQ9bg"));
        videoItemModelList.add(new VideoItemModel(4, "কোন চোখে তে" , "cyWBUiLGm_k"));
        videoItemModelList.add(new VideoItemModel(4, "পাষান বন্ধুরে" , "NCa8khm09K0"));
        videoItemModelList.add(new VideoItemModel(4, "ভালবাসে জারে" , "kHwXAELaSXY"));
        videoItemModelList.add(new VideoItemModel(4, "একটা মিস্টি মেয়ে" , "TeFRP3wrnik"));
        videoItemModelList.add(new VideoItemModel(5, "কাল রাত অনেক কেদেছি" , "Y5wLM2RUXao"));
        videoItemModelList.add(new VideoItemModel(5, "প্রিয়ার বারিতে" , "grTclViyfNk"));
        videoItemModelList.add(new VideoItemModel(5, "কস্টের নেই বাড়ি" , "GDNQ7JQH70M"));
        videoItemModelList.add(new VideoItemModel(5, "ডানে দুখ বামে" , "WHF3ofUS26o"));
        videoItemModelList.add(new VideoItemModel(5, "বুকে আমার বড়" , "d_6wWm78Qfg"));
        videoItemModelList.add(new VideoItemModel(5, "চাঁদ সুন্দর" , "4Xw6O-3JPUQ"));
        videoItemModelList.add(new VideoItemModel(5, "গাছের পাতা দিয়া" , "mlJgOHP20mM"));
        videoItemModelList.add(new VideoItemModel(5, "তোর জন্য ছারলাম রে" , "ywerol_OBMs"));
        videoItemModelList.add(new VideoItemModel(5, "বুকেরি পিঞ্জরে" , "Bp6xUjnOmdI"));
        videoItemModelList.add(new VideoItemModel(5, "সারা দিনের বেস্ত" , "TyoPQOfxLV0"));
        videoItemModelList.add(new VideoItemModel(5, "বল কি পেলাম আমি" , "ZikwAX6qsi0"));
        videoItemModelList.add(new VideoItemModel(5, "কস্টের নদি" , "y5TZ6huYI3M"));
        videoItemModelList.add(new VideoItemModel(6, "চোখের জলে" , "T97MHcpmd9M"));
        videoItemModelList.add(new VideoItemModel(6, "আমার মত কপাল" , "PSmaL9VL8UM"));
        videoItemModelList.add(new VideoItemModel(6, "প্রিয়া আমার যায় রে চলে" , "qO_dNTvAhQg"));
        videoItemModelList.add(new VideoItemModel(6, "দুক্ষের তরি" , "iom9DurV6o0"));
        videoItemModelList.add(new VideoItemModel(6, "আমি তারে চিনি না" , "O_TsoDZsHi4"));
        videoItemModelList.add(new VideoItemModel(6, "পুরন স্মিতি গুল" , "svMqpHSqSTM"));
        videoItemModelList.add(new VideoItemModel(6, "মনটা আমার ভাংল না" , "XvIFJ7dBhfo"));
        videoItemModelList.add(new VideoItemModel(6, "পরদাটা শরিয়ে দিয়ে" , "R9jyQQIPAHY"));
        videoItemModelList.add(new VideoItemModel(6, "রুপা তুমি আছ " , "0fDP4DNXrG4"));
        videoItemModelList.add(new VideoItemModel(6, "আমার জলন্ত" , "HMlE6HfDnfg"));
        videoItemModelList.add(new VideoItemModel(7, "রুপা" , "ps5GWbizJNI"));
        videoItemModelList.add(new VideoItemModel(7, "কি দোষ ছিল আমার" , "0mXv65Z0moo"));
        videoItemModelList.add(new VideoItemModel(7, "বন্ধুরে" , "rH3qI-IhKGo"));
        videoItemModelList.add(new VideoItemModel(7, "তুমি ত সুখেই আছো" , "IuQ4TIsXoJY"));
        videoItemModelList.add(new VideoItemModel(7, "বড় ভালবাসি" , "z9K3Wh4cT-4"));
        videoItemModelList.add(new VideoItemModel(7, "কেউ বুঝে না মনের বেথা" , "wtuiKpVMgFw"));
        videoItemModelList.add(new VideoItemModel(7, "বুকের মাঝে দুক্ষের নদি" , "4mvL1shQuWo"));
        videoItemModelList.add(new VideoItemModel(7, "মন কান্দে প্রান কান্দে" , "Hw6afBn0GAc"));
        // keep only the videos of the selected playlist
        for (VideoItemModel videoItemModel: videoItemModelList){
            // Entries keep their insertion order, so the list shown follows the order of the add
            // calls above for that playlist. Calling this method twice would append the matching
            // entries to newlist again, doubling the rows.
            if (videoItemModel.getId()==vid){
                newlist.add(videoItemModel);
            }
        }
    }
    /**
     * Binds newlist to the RecyclerView. The adapter receives the list object itself, so it must
     * already be filled, which is why onCreate calls initializeData first.
     */
    private void initializeAdapter(){
        VideoItemAdapter adapter = new VideoItemAdapter(this,newlist);
        rv.setAdapter(adapter);
    }

    /**
     * Handles the toolbar's up arrow by delegating to onBackPressed, which closes this screen the
     * same way the system back button does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                // Returning true marks the home item as consumed, so no other handler processes
                // it. Any other item falls through to the default handling in super.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
