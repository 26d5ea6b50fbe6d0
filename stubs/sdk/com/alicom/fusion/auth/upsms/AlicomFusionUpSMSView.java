// Stand-in for Aliyun fusion auth: the send-an-SMS page's container (never shown by the stand-in).
package com.alicom.fusion.auth.upsms;

import android.content.Context;
import android.widget.RelativeLayout;

public class AlicomFusionUpSMSView {
    private final RelativeLayout rootRl;

    public AlicomFusionUpSMSView(Context context) {
        rootRl = new RelativeLayout(context);
    }

    public RelativeLayout getRootRl() {
        return rootRl;
    }
}
