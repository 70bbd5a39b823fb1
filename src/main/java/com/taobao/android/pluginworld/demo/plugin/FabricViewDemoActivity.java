/*
 * Shows a drawing view whose pen colour can be randomised and whose page can be cleared. onCreate
 * turns the screen away on API level 14 by finishing at once. On other levels it inflates the
 * layout, binds the fields and click methods through ButterKnife, gives the view a random blue
 * background and hides the photo button. The two click methods use the bound fabricView, so they
 * rely on that binding having run.
 */
package com.taobao.android.pluginworld.demo.plugin;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbera.FabricView.FabricView;
import com.github.lzyzsd.randomcolor.RandomColor;
import com.taobao.android.pluginworld.demo.BaseDemoActivity;
import com.taobao.android.pluginworld.demo.R;

public class FabricViewDemoActivity extends BaseDemoActivity {
    protected static final String TAG = FabricViewDemoActivity.class.getSimpleName();

    @Bind(R.id.faricView)
    FabricView fabricView;
    @Bind(R.id.changeColor)
    Button changeColor;
    @Bind(R.id.erase)
    Button erase;
    @Bind(R.id.takePhoto)
    Button takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only level 14 exactly is rejected; finish() ends the screen before any content is set,
        // so the bound fields stay null.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            Toast.makeText(this, "not support on sdk 14. only 15 above.", Toast.LENGTH_LONG).show();
            finish();
        }
        else{
            setContentView(R.layout.activity_fabricview);
            // Has to come after setContentView, because the ids are looked up in the view tree it
            // inflates.
            ButterKnife.bind(this);

            fabricView.setBackgroundColor(new RandomColor().randomColor(RandomColor.Color.BLUE));
            takePhoto.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.changeColor)
    void clickChangeColor(View view){
        // Each click builds a new RandomColor and picks a colour with no hue limit, unlike the
        // blue background set in onCreate.
        fabricView.setColor(new RandomColor().randomColor());
    }

    @OnClick(R.id.erase)
    void clickErase(View view){
        fabricView.cleanPage();
    }
}
