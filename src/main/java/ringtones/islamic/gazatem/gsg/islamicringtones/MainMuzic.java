/*
 * Plays one sound chosen from a list passed in by the starting activity, with a play/pause button,
 * a rotating layout and a GIF that follow the playback state, plus banner and interstitial ads.
 * onCreate reads the sound resource ids, names and index from the intent extras and prepares one
 * MediaPlayer that the button starts and pauses. When the interstitial finishes loading, and again
 * at every onStart, requestNewInterstitial shows a progress dialog for one second and then shows
 * the ad. A repeating handler timer, started in onStart and cancelled on back press and destroy,
 * clears isShowingAds on each tick.
 */
package ringtones.islamic.gazatem.gsg.islamicringtones;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

public class MainMuzic extends AppCompatActivity {
    private static final long GAME_LENGTH_MILLISECONDS = 30000L;
    /**
     * Static, so the 1000 ms value set by the disconnect callback stays in effect for later
     * instances of this activity in the same process.
     */
    public static long DISCONNECT_TIMEOUT = 10000L;
    /**
     * Raw resource ids of the sounds, index-aligned with soundnamen; both arrays are replaced by
     * intent extras in onCreate.
     */
    public int [] soundId = new int[0];
    public MediaPlayer mp1 ;
    public String [] soundnamen= new String[0];
    TextView textView3 ;
    Vibrator vibrator;
    /**
     * Index into soundId and soundnamen selecting the sound this screen plays.
     */
    private int pos ;
    RelativeLayout relativ;
    Animation  anim;
    Button play_button ;
    ProgressDialog progressDialog;
    GifImageView GifImage;
    private InterstitialAd mInterstitialAd;
    private  String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    boolean switchButton = false;
    boolean isShowingAds = true;
    private boolean paused=true;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_muzic);
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AD_UNIT_ID);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Each time an interstitial finishes loading, it is shown through requestNewInterstitial.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                requestNewInterstitial();

            }
        });
        // The starting intent must carry these extras, and pos must be a valid index into both
        // arrays; for example, pos 2 needs at least three ids and three names, or the lookups
        // below throw.
        Bundle extras = getIntent().getExtras();
        this.soundId = extras.getIntArray("numbers");
        this.soundnamen = extras.getStringArray("soundnamen");
        this.pos = extras.getInt("pos", 0);
        mp1 = MediaPlayer.create(this,R.raw.a1);
        mp1.release();
        // One player per activity, reused by every start and pause, so playing again resumes from
        // the paused position.
        this.mp1 = MediaPlayer.create(this, soundId[pos]);
        GifImage = findViewById(R.id.giv_demo);
        this.textView3 = findViewById(R.id.textView3);
        this.textView3.setText(soundnamen[pos]);
        this.play_button = findViewById(R.id.button2);
        this.play_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                    // paused is also true before the first start, so each click
                    // toggles between playing and paused.
                    if (MainMuzic.this.paused) {
                        MainMuzic.this.paused = false;
                        MainMuzic.this.play_button.setBackgroundResource(R.drawable.stop);
                        MainMuzic.this.mp1.start();
                        MainMuzic.this.relativ = MainMuzic.this.findViewById(R.id.relativ);
                        GifImage.setImageResource(R.drawable.playgif);
                        MainMuzic.this.anim = AnimationUtils.loadAnimation(MainMuzic.this, R.anim.rotaion);
                        MainMuzic.this.relativ.startAnimation(MainMuzic.this.anim);
                    } else {
                        MainMuzic.this.paused = true;
                        MainMuzic.this.play_button.setBackgroundResource(R.drawable.play);
                        MainMuzic.this.mp1.pause();
                        GifImage.setImageResource(R.drawable.specar);
                    }


            }
        });
        this.textView3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toast.makeText(MainMuzic.this, "fffff", Toast.LENGTH_SHORT).show();
            }
        });
    }

  @Override
  public void onBackPressed() {
        // Only stopped here; the player is released in onDestroy, which also cancels the timer
        // again.
        mp1.stop();
        stopDisconnectTimer();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        mp1.release();
        stopDisconnectTimer();
        super.onDestroy();
    }

    /**
     * isShowingAds becomes true when a loaded ad is queued to show and false otherwise. The 1000
     * ms delay keeps the non-cancelable progress dialog on screen before the ad appears.
     */
    public  void requestNewInterstitial(){

        if(mInterstitialAd.isLoaded())
        {
            progressDialog.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    mInterstitialAd.show();
                }
            }, 1000);
            isShowingAds = true;
        }
        else {
            isShowingAds = false;
        }
    }

    private Handler disconnectHandler = new Handler() {

        public void handleMessage(Message msg) {
            resetDisconnectTimer();
        }
    };
    /**
     * The callback re-arms itself before lowering the timeout, so the re-arm uses the old value:
     * the first tick comes 10000 ms after onStart, the second 10000 ms later, and every tick after
     * that at 1000 ms intervals.
     */
    private Runnable disconnectCallback = new Runnable() {
        public void run() {
            // Perform any required operation on disconnect
            resetDisconnectTimer();
            DISCONNECT_TIMEOUT = 1000;
            isShowingAds =false;
        }
    };

    /**
     * Removing the pending callback first means at most one is queued, so repeated calls restart
     * the countdown instead of stacking ticks.
     */
    public void resetDisconnectTimer(){
        disconnectHandler.removeCallbacks(disconnectCallback);
        disconnectHandler.postDelayed(disconnectCallback, DISCONNECT_TIMEOUT);
    }

    public void stopDisconnectTimer(){
        disconnectHandler.removeCallbacks(disconnectCallback);
    }

   @Override
  protected void onStart() {
      // Runs on every start, including returns from other screens, so a loaded ad is shown again
      // each time the activity comes back to the foreground.
      requestNewInterstitial();
      resetDisconnectTimer();
        super.onStart();
    }

    class SayHello extends TimerTask {
        public void run()
        {

        }
    }
}
