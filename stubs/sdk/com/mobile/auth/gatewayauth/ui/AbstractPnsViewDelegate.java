// Stand-in for Aliyun number-auth: wires an app layout once it has been inflated into a page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    /** Called by the page with the inflated layout; then onViewCreated. */
    public void attach(View rootView) {
        this.rootView = rootView;
        onViewCreated(rootView);
    }

    public View getRootView() {
        return rootView;
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public abstract void onViewCreated(View view);
}
