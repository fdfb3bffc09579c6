/*
 * Acts as a dialog button listener that opens the host's URL in whatever app handles it, driven by
 * a string-keyed state loop. Each pass hashes the current state string, XORs it with fixed
 * constants and runs the matching case. One case launches the view intent, others only advance the
 * state, and one returns.
 */
package com.evvebex.yo.more;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenUrlClickListener implements DialogInterface.OnClickListener {
    /**
     * Supplies the URL through getUrl(); the activity is started from the static
     * AboutDialogHost.context, not from the dialog.
     */
    final AboutDialogHost host;

    OpenUrlClickListener(AboutDialogHost host) {
        this.host = host;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // Starting state; dispatch depends only on its hashCode().
        String s = "\u06e4\u06d6\u06e5\u06d8\u06e2\u06e0\u06da\u06e6\u06dc\u06e8\u06e7\u06d8\u06db\u06db\u06d7\u06dc\u06d8\u06e5\u06df\u06d6\u06d8\u06e1\u06ec\u06df\u06db\u06d9\u06d7\u06eb\u06db\u06e6\u06d7\u06e5";
        while (true) {
            // Any state string added to a case must hash, after these XORs, to one of the case
            // labels.
            switch ((((s.hashCode() ^ 280) ^ 725) ^ 146) ^ 0x6dc7fce8) {
                case -1721828679:
                    s = "\u06db\u06e2\u06e4\u06e6\u06d9\u06db\u06e0\u06dc\u06e5\u06d6\u06da\u06e5\u06d8\u06d9\u06df\u06e5\u06e1\u06dc\u06e1\u06d6\u06d8\u06e4\u06d9\u06dc\u06d8\u06dc\u06e7\u06e8\u06df\u06d7\u06dc\u06db\u06e7\u06ec\u06d7\u06db\u06ec\u06e1\u06da\u06e7\u06e1\u06e6\u06e6\u06e8\u06e5\u06e0\u06ec\u06df";
                    break;
                case -1677070393:
                    // Only way out of the loop.
                    return;
                case -1624423221:
                    s = "\u06db\u06df\u06db\u06e8\u06e5\u06dc\u06e0\u06eb\u06dc\u06e0\u06df\u06d6\u06d9\u06e4\u06d8\u06d8\u06db\u06e5\u06dc\u06d8\u06e1\u06e5\u06e0\u06e4\u06d6\u06db\u06db\u06d6\u06e8\u06df\u06ec";
                    break;
                case 34554706:
                    s = "\u06e2\u06da\u06e6\u06dc\u06eb\u06dc\u06d8\u06d6\u06e5\u06d7\u06db\u06e5\u06e4\u06df\u06e1\u06d6\u06ec\u06e5\u06df\u06e4\u06e6\u06e1\u06d8\u06e6\u06ec\u06ec\u06e2\u06d8\u06e5\u06ec\u06dc\u06ec\u06d7\u06e0\u06e7\u06d7\u06e2\u06eb\u06e6\u06e5\u06e5\u06ec\u06e5\u06e1\u06d8\u06da\u06ec\u06e8\u06e1\u06ec\u06d6\u06d8";
                    break;
                case 832600251:
                    // Uri.parse does not check the URL, and startActivity throws
                    // ActivityNotFoundException if no installed app handles ACTION_VIEW for it.
                    AboutDialogHost.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.host.getUrl())));
                    // Advances the state after launching.
                    s = "\u06dc\u06e2\u06e4\u06d8\u06e1\u06dc\u06d6\u06e1\u06d6\u06ec\u06d7\u06e2\u06e1\u06e6\u06d6\u06e7\u06e1\u06e0\u06db\u06d6\u06d8\u06e7\u06e1\u06e8\u06d8\u06d9\u06eb\u06e1\u06d7\u06e0\u06e0\u06e4\u06df\u06e6\u06e1\u06d6\u06e8\u06d6\u06e5\u06eb\u06e6\u06e7\u06d8\u06d8\u06dc\u06d8\u06e1\u06d9\u06e0\u06e0";
                    break;
                default:
            }
        }
    }
}
