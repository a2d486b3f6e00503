package clock.ui;

/**
 * The privacy policy shown at the first start, with agree and not-agree buttons.
 */
public final class PrivacyPolicyDialogFragment extends FileDialogFragment {
}
