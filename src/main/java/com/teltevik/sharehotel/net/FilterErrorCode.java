/*
 * Looks up an ApiException's code among ErrorCodes; on the first match it toasts that code's
 * message and returns true, otherwise it shows nothing and returns false.
 */
package com.teltevik.sharehotel.net;

import com.teltevik.sharehotel.NativeApplication;
import com.teltevik.sharehotel.widget.ToastUtil;

public class FilterErrorCode {
    public static boolean fliter(ApiException e){
        boolean shouldFilter = false;
        ErrorCodes[] values = ErrorCodes.values();
        for(ErrorCodes error:values){
            if(e.getErrorCode().equals(error.getCode())){
                ToastUtil.show(NativeApplication.getInstance(), error.getDesc());
                shouldFilter = true;
                break;
            }
        }
        return shouldFilter;
    }

}
