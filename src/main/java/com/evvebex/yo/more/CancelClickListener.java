/*
 * Acts as a dialog button listener that runs a string-keyed state loop and then returns without
 * acting on the dialog or its host. Each step hashes the current state string, mixes it with fixed
 * constants and picks a branch. Every branch either swaps in a new state string or leaves the
 * method.
 */
package com.evvebex.yo.more;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    /**
     * Host given by the dialog's builder; onClick never reads it.
     */
    final AboutDialogHost host;

    CancelClickListener(AboutDialogHost host) {
        this.host = host;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // Starting state; only its hash matters, since the switch below dispatches on s.hashCode()
        // and never on the characters.
        String s = "\u06d8\u06dc\u06e7\u06d8\u06ec\u06db\u06e2\u06d6\u06da\u06d6\u06d8\u06e6\u06eb\u06d6\u06eb\u06df\u06e2\u06d6\u06d7\u06ec\u06e1\u06e8\u06e1\u06d8\u06dc\u06e5\u06e1\u06d8\u06e2\u06e1\u06d8\u06d8\u06d9\u06d9\u06da\u06e0\u06df\u06da\u06da\u06e4\u06d6\u06d8\u06e0\u06d6\u06e7\u06d8\u06e1\u06eb\u06d7";
        while (true) {
            // The key is the string's hash XORed with four constants, so a new string in any case
            // must be matched by a case label holding the resulting value.
            switch ((((s.hashCode() ^ 776) ^ 608) ^ 511) ^ 0x112f9cbd) {
                case -692728234:
                    s = "\u06d8\u06e7\u06e1\u06d8\u06dc\u06d6\u06e0\u06e5\u06dc\u06e8\u06d8\u06ec\u06eb\u06d6\u06d8\u06d9\u06e8\u06eb\u06e6\u06e6\u06e6\u06d8\u06dc\u06e6\u06df\u06e7\u06e8\u06d9\u06e6\u06d9\u06e1\u06d8\u06e7\u06e5\u06d8\u06d8\u06ec\u06e0\u06d6\u06e2\u06da\u06e5\u06eb\u06e8\u06da\u06db\u06e7\u06d8\u06e7\u06d8\u06e1\u06e7\u06db\u06e2\u06e1\u06d8\u06d7\u06d6\u06d8";
                    break;
                case -14321805:
                    // Sole exit; the listener does nothing visible before returning.
                    return;
                case 956600861:
                    s = "\u06e1\u06e0\u06d7\u06e7\u06e1\u06e8\u06e5\u06dc\u06dc\u06d8\u06d7\u06e2\u06df\u06d8\u06d6\u06d6\u06d9\u06eb\u06df\u06da\u06e7\u06da\u06e0\u06e4\u06e5\u06d8\u06e2\u06e7\u06da\u06dc\u06db\u06ec";
                    break;
                case 1685996920:
                    s = "\u06ec\u06eb\u06dc\u06d8\u06df\u06d6\u06e5\u06d8\u06e2\u06e2\u06e8\u06e1\u06dc\u06ec\u06e2\u06e7\u06eb\u06e4\u06da\u06e6\u06d8\u06e7\u06e2\u06d8\u06d9\u06dc\u06e8\u06d8\u06e1\u06e0\u06e8\u06d8\u06ec\u06e4";
                    break;
                default:
            }
        }
    }
}
