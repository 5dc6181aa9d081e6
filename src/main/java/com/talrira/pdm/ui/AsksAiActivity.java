/*
 * Screen shown as the second tab of a two-tab pair: it loads its layout, marks tab 1 as selected,
 * and when tab 0 is picked it opens AddPatientInfoActivity with no animation and finishes itself.
 * The back icon opens MainActivity and finishes this screen, so neither path leaves it on the back
 * stack.
 */
package com.talrira.pdm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.talrira.pdm.R;
import com.talrira.pdm.activity.MainActivity;

public final class AsksAiActivity extends AppCompatActivity {
    /**
     * Back handler; the view argument is not used.
     */
    private static final void openMainAndFinish(AsksAiActivity asksAiActivity, View view) {
        asksAiActivity.startActivity(new Intent(asksAiActivity.getApplicationContext(), MainActivity.class));
        asksAiActivity.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_asks_ai_activity);
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(view -> openMainAndFinish(this, view));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // This screen is the second tab
        if (!(tabLayout == null)) {
            // getTabAt returns null when the layout has fewer than two tabs, which the check below
            // handles.
            TabLayout.Tab tab = tabLayout.getTabAt(1);
            if (!(tab == null)) {
                tab.select();
            }
        }
        // The listener is added after tab 1 is selected, so that selection never reaches
        // onTabSelected and cannot start a switch.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The first tab switches to the patient info screen
                if (tab.getPosition() == 0) {
                    Intent intent = new Intent(AsksAiActivity.this, AddPatientInfoActivity.class);
                    AsksAiActivity.this.startActivity(intent);
                    // Called right after startActivity so the no_anim resources apply to this very
                    // switch, as both enter and exit.
                    AsksAiActivity.this.overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
                    // Finishing keeps just one of the two tab screens on the back stack.
                    AsksAiActivity.this.finish();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }
}
