/*
 * Handles the WeChat SDK callback that follows a share. onCreate builds an API object from the
 * app_id resource and registers it, then passes the launching intent to handleIntent, which
 * reports back through onReq or onResp. onResp shows a toast for the outcome and closes the screen
 * with a fade.
 */
package com.mitarel.quketang.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mitarel.quketang.R;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        String appId = getResources().getString(R.string.app_id);
    	api = WXAPIFactory.createWXAPI(this, appId, false);
        api.registerApp(appId);
        api.handleIntent(getIntent(), this);
        
    }
    
	@Override
	public void onReq(BaseReq req) {
        // Requests coming from WeChat are accepted, but every branch does nothing.
        switch (req.getType()) {
		case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
			break;
		case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
			break;
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		// Error codes not listed in the switch are failures too (see default).
		String result = "分享成功";
		
		// ERR_OK picks the success text, ERR_USER_CANCEL the cancel text and ERR_AUTH_DENIED the
		// failure text, so the initial value is always replaced.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = "分享成功！";
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = "取消分享";
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = "分享失败！";
			break;
		default:
			result = "分享失败！";
			break;
		}
		
		if (!TextUtils.isEmpty(result))
			Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		
		// This is set before finish so that the screen closes with a fade in and fade out.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

		// Finishing here keeps this screen open only long enough to handle one response.
		finish();
	}
}
