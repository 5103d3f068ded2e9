/*
 * Game activity that, once the base engine activity is created, hands itself to the ad helper.
 */
package com.zalleria.numbermaze;

import android.os.Bundle;

import com.zalleria.libadsdk.ADSDK;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ADSDK.init(this);
    }
}
