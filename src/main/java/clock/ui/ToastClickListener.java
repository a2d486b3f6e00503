/*
 * Shows a centered, long custom toast with the already_ignoring_battery_optimizations string;
 * AboutFragment uses it for the battery row once the app is exempt. Both branches of the switch do
 * the same thing, so the action code does not change the result.
 */
package clock.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import jp.co.gartalio.teltarel.R;

public final class ToastClickListener implements View.OnClickListener {

    public final int action;
    public final Context context;
    public final AboutFragment owner;


    public ToastClickListener(Context context, AboutFragment owner, int action) {

        super();
        this.action = action;
        this.context = context;
        this.owner = owner;
    }


    public final void onClick(View view) {

        switch(this.action) {
            case 0: {
                Context context = this.context;
                AboutFragment fragment = this.owner;

                String toastMsg = fragment.getString(R.string.already_ignoring_battery_optimizations);

                // The toast view is inflated from b_view_toast without a parent, and its toastText
                // view receives the message.
                View view2 = View.inflate(context, R.layout.b_view_toast, null);
                View textView = view2.findViewById(R.id.toastText);

                ((TextView)textView).setText(toastMsg);

                Toast toast = new Toast(context);
                toast.setView(view2);
                // 17 is Gravity.CENTER with zero offsets, and duration 1 is Toast.LENGTH_LONG.
                toast.setGravity(17, 0, 0);
                toast.setDuration(1);
                toast.show();
                return;
            }
            // Any code other than 0 lands here and shows the same toast.
            default: {
                Context context2 = this.context;
                AboutFragment fragment2 = this.owner;

                String toastMsg2 = fragment2.getString(R.string.already_ignoring_battery_optimizations);

                View view3 = View.inflate(context2, R.layout.b_view_toast, null);
                View textView2 = view3.findViewById(R.id.toastText);

                ((TextView)textView2).setText(toastMsg2);

                Toast toast2 = new Toast(context2);
                toast2.setView(view3);
                toast2.setGravity(17, 0, 0);
                toast2.setDuration(1);
                toast2.show();
                return;
            }
        }
    }
}
