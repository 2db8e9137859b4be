package torvarel.secret_code.android.samsung;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

public class SplashScreenActivity extends  Activity{

    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        counter();

    }

    private void counter() {
        // One second in total. The 200 ms tick interval does nothing because onTick is empty.
        countDownTimer = new CountDownTimer(1000, 200) {
            @Override
            public void onTick(long millisUntilFinished) {

            }
            @Override
            public void onFinish() {

                Intent intent = new Intent(SplashScreenActivity.this,MainActivity.class);
                startActivity(intent);
                // Finishing the splash screen removes it from the back stack, so Back from
                // MainActivity does not return here.
                finish();

            }
        };

        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // A splash left with Back does not open the next screen later.
        countDownTimer.cancel();
        super.onDestroy();
    }



}
