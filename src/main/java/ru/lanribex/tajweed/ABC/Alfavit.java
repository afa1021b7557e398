/*
 * Runs the alphabet screen, where tapping a letter plays its sound and shows its image. Each
 * letter view in the layout calls sendMessage. It releases the previous MediaPlayer, creates one
 * for the tapped letter, puts that letter's image in the shared imageView1 and stores the letter's
 * number in the static currentLetterIndex. It then starts playback. A finished player releases
 * itself, and onPause releases whatever player the field holds when the activity leaves the
 * foreground.
 */
package ru.lanribex.tajweed.ABC;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import ru.lanribex.tajweed.R;

public class Alfavit extends AppCompatActivity{
    /**
     * Static, so one value is shared by every instance and other classes in this package can read
     * it. It starts at 0. Each of the 28 cases sets a different value, and together they cover 1
     * through 28, so after a handled click it is always in 1..28.
     */
    static int currentLetterIndex;
    /**
     * Player for the most recent click; it is never set back to null, so it can point to a player
     * already released by the completion listener or by onPause.
     */
    MediaPlayer mp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alfavit);
        ActionBar actionBar=getSupportActionBar();
        // requireNonNull throws a NullPointerException if the theme provides no action bar; the
        // enabled up arrow reaches onOptionsItemSelected.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not only the up arrow, is treated as back, and returning true marks it
        // as consumed.
        onBackPressed();
        return true;
    }

    /**
     * Bound from the layout as a click handler; the clicked view's id picks the sound, the image
     * and the value of currentLetterIndex.
     */
    public void sendMessage(View view) {
        // Looked up on every click because all letters share this one image view.
        ImageView imageView=findViewById(R.id.imageView1);
            // Every case repeats the same order: release the old player, create the new one, set
            // the image and set currentLetterIndex. The release has to come first, or the old
            // player's native resources stay held once the field is overwritten.
            switch (view.getId()) {

                case R.id.Ha:
                    if(mp!=null){
                        mp.release();
                    }
                    // MediaPlayer.create returns null if the resource cannot be prepared, and
                    // mp.start() below would then throw.
                    this.mp=MediaPlayer.create(this,R.raw.ha1);
                    imageView.setImageResource(R.drawable.h);
                    currentLetterIndex=2;
                    break;
                case R.id.Qaf:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.qaf);
                    imageView.setImageResource(R.drawable.q);
                    currentLetterIndex=8;
                    break;
                case R.id.Ra:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.ra1);
                    imageView.setImageResource(R.drawable.r);
                    // The numbers assigned to currentLetterIndex do not follow the order of the
                    // cases; for example Ya is 1, Waw is 3 and Ta is 26.
                    currentLetterIndex=19;
                    break;
                case R.id.Fa:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.fa1);
                    imageView.setImageResource(R.drawable.f);
                    currentLetterIndex=9;
                    break;
                case R.id.Goin:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.gain);
                    imageView.setImageResource(R.drawable.ghainn);
                    currentLetterIndex=10;
                    break;
                case R.id.Sin:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.sin);
                    imageView.setImageResource(R.drawable.s);
                    currentLetterIndex=17;
                    break;
                case R.id.Ta:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.ta1);
                    imageView.setImageResource(R.drawable.t);
                    currentLetterIndex=26;
                    break;
                case R.id.Jim:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.jim);
                    imageView.setImageResource(R.drawable.j);
                    currentLetterIndex=24;
                    break;
                case R.id.Ya:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.ya1);
                    imageView.setImageResource(R.drawable.yaa);
                    currentLetterIndex=1;
                    break;
                case R.id.Za:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.za1);
                    imageView.setImageResource(R.drawable.z);
                    currentLetterIndex=18;
                    break;
                case R.id.Ain:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.ain);
                    imageView.setImageResource(R.drawable.g);
                    currentLetterIndex=11;
                    break;
                case R.id.Lam:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.lam);
                    imageView.setImageResource(R.drawable.l);
                    currentLetterIndex=6;
                    break;
                case R.id.Tza:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.tho1);
                    imageView.setImageResource(R.drawable.tz);
                    currentLetterIndex=12;
                    break;
                case R.id.Kaf:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.kaf);
                    imageView.setImageResource(R.drawable.k);
                    currentLetterIndex=7;
                    break;
                case R.id.T1a:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.t1o1);
                    imageView.setImageResource(R.drawable.t1);
                    currentLetterIndex=13;
                    break;
                case R.id.Dod:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.dod);
                    imageView.setImageResource(R.drawable.dddod);
                    currentLetterIndex=14;
                    break;
                case R.id.Ccod:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.ssod);
                    imageView.setImageResource(R.drawable.cc);
                    currentLetterIndex=15;
                    break;
                case R.id.Mim:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.mim);
                    imageView.setImageResource(R.drawable.m);
                    currentLetterIndex=5;
                    break;
                case R.id.Nun:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.nun);
                    imageView.setImageResource(R.drawable.n);
                    currentLetterIndex=4;
                    break;
                case R.id.Waw:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.waw);
                    imageView.setImageResource(R.drawable.w);
                    currentLetterIndex=3;
                    break;
                case R.id.Dal:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.dal);
                    imageView.setImageResource(R.drawable.d);
                    currentLetterIndex=21;
                    break;
                case R.id.X1a:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.x1a1);
                    imageView.setImageResource(R.drawable.x1);
                    currentLetterIndex=23;
                    break;
                case R.id.Zal:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.zal);
                    imageView.setImageResource(R.drawable.dh);
                    currentLetterIndex=20;
                    break;
                case R.id.Xa:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.xa1);
                    imageView.setImageResource(R.drawable.x);
                    currentLetterIndex=22;
                    break;
                case R.id.Sca:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.tha1);
                    imageView.setImageResource(R.drawable.th);
                    currentLetterIndex=25;
                    break;
                case R.id.Shin:
                    if(mp!=null){
                        mp.release();
                    }
                    this.mp=MediaPlayer.create(this,R.raw.shin);
                    imageView.setImageResource(R.drawable.sh);
                    currentLetterIndex=16;
                    break;
            // The last two cases hold the two highest numbers, 28 and 27, even though the views
            // they match are named differently from the letter buttons above.
            case R.id.imageAnimAlif:
                if(mp!=null){
                    mp.release();
                }
                this.mp=MediaPlayer.create(this,R.raw.alif);
                imageView.setImageResource(R.drawable.a);
                currentLetterIndex=28;
                break;
            case R.id.imageAnimBa:
                if(mp!=null){
                    mp.release();
                }
                this.mp=MediaPlayer.create(this,R.raw.ba1);
                imageView.setImageResource(R.drawable.b);
                currentLetterIndex=27;
                break;
            // An id with no case clears currentLetterIndex to 0 and then throws, so every view
            // wired to sendMessage in the layout needs a case here.
            default:
                currentLetterIndex = 0;
                throw new RuntimeException("Unknow button ID");

            }
        // Reached only after one of the cases has assigned mp, because the default branch throws
        // first.
        mp.start();
        // Releases the finished player through the callback argument, so a sound that plays to its
        // end frees itself without waiting for the next click or onPause.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
            @Override
            public void onCompletion(MediaPlayer mediaPlayer){
                mediaPlayer.release();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();  // Всегда нужно вызывать суперкласс
        // Stops any sound still playing when the screen is left; the field keeps the reference, so
        // the next sendMessage calls release on it again before replacing it.
        if(mp!=null){
            mp.release();
            }
        }
}
