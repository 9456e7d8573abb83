/*
 * Draws a dialog only when show is true. onConfirm goes to a button built from
 * getCameraSettingButton, and onDismiss goes to one built from getCameraCancelButton and also to
 * u0.f_2.a, with the title and text taken from CameraAlertDialogSingletons. A dirty bitmask built
 * from the three arguments decides whether anything is rebuilt, and it is shifted into each inner
 * call's flags. A restart block re-runs the function with the same arguments.
 */
package app.makeup.dialog;

import androidx.compose.ui.Modifier;

import b1.d2_2;
import b1.w1_2;

import app.sync2.l_2;

public abstract class CameraAlertDialogKt {
    /**
     * Each argument owns a slot of changed: show in mask 14, onConfirm in 112 and onDismiss in
     * 896. A slot the caller left at zero is filled from the composer check on that argument, with
     * 4, 32 or 256 when the check returns true and 2, 16 or 128 when it returns false.
     */
    public static final void CameraAlertDialog(final boolean show, final bb0.a_2 onConfirm, final bb0.a_2 onDismiss, b1.k_2 composer, final int changed) {
        cb0.q_2.h(onConfirm, "onConfirm");
        cb0.q_2.h(onDismiss, "onDismiss");
        b1.k_2 startedComposer = composer.h(1571877861);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty = (startedComposer.a(show) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            dirty |= startedComposer.C(onConfirm) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= startedComposer.C(onDismiss) ? 256 : 128;
        }

        // 731 keeps bits 1, 2, 8, 16, 64, 128 and 512, and 146 is 2|16|128. Example: changed 0
        // with all three checks false gives dirty 146, so J is called when i() is true. If show's
        // check is true, dirty is 148, the masked value is 144 and the dialog is built.
        if ((dirty & 731) != 146 || !startedComposer.i()) {
            if (b1.m_2.K()) {
                b1.m_2.V(1571877861, dirty, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.CameraAlertDialog (CameraAlertDialog.kt:14)");
            }
            // With show false nothing is built, but the b1.m_2 calls below and the restart
            // registration still run.
            if (show) {
                d3.h_2 properties = new d3.h_2(false, false, null, 4, null);
                Modifier size = androidx.compose.foundation.layout.f_2.q(Modifier.Companion, a3.g_2.g(280), a3.g_2.g(155));
                final Modifier modifier = size;
                // dirty is reassigned above, so the local classes can only capture this final
                // copy.
                final int flags = dirty;
                final class ConfirmButtonContent extends cb0.r_2 implements bb0.p_2 {
                    public ConfirmButtonContent() {
                        super(2);
                    }

                    public final void render(b1.k_2 composer, int i) {
                        if ((i & 11) == 2 && composer.i()) {
                            composer.J();
                        } else {
                            if (b1.m_2.K()) {
                                b1.m_2.V(1839676024, i, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.CameraAlertDialog.<anonymous> (CameraAlertDialog.kt:22)");
                            }
                            // flags >> 3 & 14 moves onConfirm's slot down to the first-argument
                            // slot, since onConfirm is first here too; for example 32 becomes 4
                            // and 16 becomes 2.
                            l_2.c(onConfirm, null, false, null, null, null, null, null, null, CameraAlertDialogSingletons.INSTANCE.getCameraSettingButton(), composer, flags >> 3 & 14 | 805306368, 510);
                            if (b1.m_2.K()) {
                                b1.m_2.U();
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o2) {
                        render((b1.k_2) o, ((Number) o2).intValue());
                        return oa0.v_2.a;
                    }
                }
                final i1.a_2 confirmButton = i1.c_2.b(startedComposer, 1839676024, true, new ConfirmButtonContent());
                final class DismissButtonContent extends cb0.r_2 implements bb0.p_2 {
                    public DismissButtonContent() {
                        super(2);
                    }

                    public final void render(b1.k_2 composer, int i) {
                        if ((i & 11) == 2 && composer.i()) {
                            composer.J();
                        } else {
                            if (b1.m_2.K()) {
                                b1.m_2.V(-355552842, i, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.CameraAlertDialog.<anonymous> (CameraAlertDialog.kt:29)");
                            }
                            // flags >> 6 & 14 does the same for onDismiss's slot, so 256 becomes
                            // 4.
                            l_2.c(onDismiss, null, false, null, null, null, null, null, null, CameraAlertDialogSingletons.INSTANCE.getCameraCancelButton(), composer, flags >> 6 & 14 | 805306368, 510);
                            if (b1.m_2.K()) {
                                b1.m_2.U();
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o2) {
                        render((b1.k_2) o, ((Number) o2).intValue());
                        return oa0.v_2.a;
                    }
                }
                final i1.a_2 dismissButton = i1.c_2.b(startedComposer, -355552842, true, new DismissButtonContent());
                final var title = CameraAlertDialogSingletons.INSTANCE.getCameraPermissionTitle();
                final var permissionText = CameraAlertDialogSingletons.INSTANCE.getCameraPermissions();
                // dirty >> 6 & 14 again forwards onDismiss's slot, as onDismiss is also the first
                // argument of u0.f_2.a.
                u0.f_2.a(onDismiss, confirmButton, modifier, dismissButton, title, permissionText, null, 0L, 0L, properties, startedComposer, dirty >> 6 & 14 | 805531056, 448);
            }
            if (b1.m_2.K()) {
                b1.m_2.U();
            }
        } else {
            startedComposer.J();
        }

        // k() may return null, and a RestartBlock is registered only when it does not. That block
        // calls CameraAlertDialog again with the captured show, onConfirm and onDismiss, and with
        // changed having bit 1 set, passed through w1_2.a.
        d2_2 scope = startedComposer.k();
        if (scope != null) {
            final class RestartBlock extends cb0.r_2 implements bb0.p_2 {
                public RestartBlock() {
                    super(2);
                }

                public final void restart(b1.k_2 composer, int i) {
                    CameraAlertDialogKt.CameraAlertDialog(show, onConfirm, onDismiss, composer, w1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    restart((b1.k_2) o, ((Number) o2).intValue());
                    return oa0.v_2.a;
                }
            }
            scope.a(new RestartBlock());
        }
    }

}
