// Stand-in for AndroidX's Fragment, on the platform's android.app.Fragment. The short names are
// the hooks that the app's fragments override.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import activity.BaseActivity;

public class Fragment extends android.app.Fragment {
    /** Set by a lifecycle hook to show that it ran. */
    public boolean mCalled;

    /** Creates the fragment's view. */
    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** The view was created. */
    public void D(View view) {
    }

    /** Resumed. */
    public void z() {
        mCalled = true;
    }

    /** Paused. */
    public void v() {
        mCalled = true;
    }

    /** Stopped. */
    public void y() {
        mCalled = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return u(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        D(view);
    }

    @Override
    public void onResume() {
        // Nothing checks mCalled here; AndroidX throws when an override skips the super call.
        super.onResume();
        z();
    }

    @Override
    public void onPause() {
        super.onPause();
        v();
    }

    @Override
    public void onStop() {
        super.onStop();
        y();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final BaseActivity requireActivity() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }
}
