package com.evvebex.yo.more;

import android.app.AlertDialog;
import android.content.Context;
import com.evvebex.R;

/**
 * The About dialog: it offers its URL, which one button opens and the other leaves alone.
 */
public class AboutDialogHost {
    static Context context;
    private final String url;

    public AboutDialogHost(Context context, String url) {
        AboutDialogHost.context = context;
        this.url = url;
    }

    String getUrl() {
        return url;
    }

    public AlertDialog show() {
        return new AlertDialog.Builder(context)
            .setTitle(R.string.about)
            .setMessage(url)
            .setPositiveButton(R.string.open, new OpenUrlClickListener(this))
            .setNegativeButton(R.string.cancel, new CancelClickListener(this))
            .show();
    }
}
