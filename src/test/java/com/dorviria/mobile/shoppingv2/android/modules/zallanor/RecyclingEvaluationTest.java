package com.dorviria.mobile.shoppingv2.android.modules.zallanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2;
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImgSearchGalleryActivity;
import com.dorviria.mobile.shoppingv2.android.modules.launch.LaunchActivityTest;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.EvaluationResultFragment;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.RecyclingNoteFragment;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.RecyclingOrderSubmitFragment;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.RecyclingSmsFragment;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.RecyclingUserInfoFragment;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.EvaluationQuestionFragment;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.SelectPhoneModelFragment;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.SelectPhoneModelV2Fragment;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.photo.RecyclingUploadPhotoFragment;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.SelectServicesFragment;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.record.RecyclingDeviceReportFragment;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.record.RecyclingRecordDetailFragment;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.record.RecyclingRecordFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.action.PageType;
import app.recycling.wrapper.InfoArrowWrapper;
import app.session.SessionManager;
import backend.Backend;
import backend.RecyclingRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Trade-in evaluation: a RecyclingEvaluation action opens ZallaNorActivity on its services; a picked service
 * lists its brands and models, a picked model its questions (one shown after another is answered), and the
 * answers give the stand-in's quote: the model's price less the picked answers' deductions. Accepted, the quote
 * takes the applicant's details and pick-up address, an SMS check (a wrong code is refused) and the notes, and
 * the stand-in takes the order, which the member's orders list then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RecyclingEvaluationTest {

    @Test
    public void theAnswersForAModelGiveItsQuoteAndAnAcceptedQuoteAnOrder() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        String token = Backend.running().signIn("0912345678", "shop1234");
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(token);
        SessionManager.setCustNo("3000001");

        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.RecyclingEvaluation.getCode(), "", true, null, null, "", 0L, null));
        Intent next = opened(tap);
        assertEquals(ZallaNorActivity.class.getName(), next.getComponent().getClassName());
        ZallaNorActivity activity = built(Robolectric.buildActivity(ZallaNorActivity.class, next)).setup().get();

        // The services of the data file; phones list their brands, and the first brand its models.
        waitFor(() -> texts(list(activity, SelectServicesFragment.class, R.id.rvServices), R.id.tvTitle).size() == 3);
        assertEquals(List.of("Phones", "Tablets", "Laptops"), texts(list(activity, SelectServicesFragment.class, R.id.rvServices), R.id.tvTitle));
        list(activity, SelectServicesFragment.class, R.id.rvServices).getChildAt(0).performClick();
        waitFor(() -> texts(list(activity, SelectPhoneModelFragment.class, R.id.rvModelList), R.id.tvName).size() == 2);
        assertEquals(List.of("Pear 12", "Pear 13"), texts(list(activity, SelectPhoneModelFragment.class, R.id.rvModelList), R.id.tvName));
        assertEquals(2, list(activity, SelectPhoneModelFragment.class, R.id.rvBrandList).getAdapter().getItemCount());

        // The model's questions: the next one shows once the last is answered; the quote shows when all are.
        list(activity, SelectPhoneModelFragment.class, R.id.rvModelList).getChildAt(1).performClick();
        waitFor(() -> texts(list(activity, EvaluationQuestionFragment.class, R.id.rvList), R.id.tvName).size() == 1);
        TextView evaluate = current(activity).getView().findViewById(R.id.tvEvaluate);
        answer(activity, 0, 0);
        waitFor(() -> texts(list(activity, EvaluationQuestionFragment.class, R.id.rvList), R.id.tvName).size() == 2);
        assertEquals(View.GONE, evaluate.getVisibility());
        answer(activity, 1, 1);
        waitFor(() -> texts(list(activity, EvaluationQuestionFragment.class, R.id.rvList), R.id.tvName).size() == 3);
        assertEquals(List.of("Does it power on and charge?", "Screen", "Battery health"),
                texts(list(activity, EvaluationQuestionFragment.class, R.id.rvList), R.id.tvName));
        answer(activity, 2, 1);
        waitFor(() -> evaluate.getVisibility() == View.VISIBLE);
        evaluate.performClick();

        // 15,500 less 10% (light scratches) and 15% (battery below 80%), in tens.
        waitFor(() -> current(activity) instanceof EvaluationResultFragment && current(activity).getView() != null);
        View result = current(activity).getView();
        assertEquals("$11,620", ((TextView) result.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals(app.getString(R.string.recycling_evaluation_price, "Pear", "Pear 13"),
                ((TextView) result.findViewById(R.id.tvEvaluation)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.tvAgree).getVisibility());

        // Accepting asks for the applicant's details, the member's own filled in from the stand-in; the post
        // areas come after them, and the districts of the county of the member's last pick-up are offered.
        String postAreaPath = "app.shop.example/api/moecapp/recycle/getAllPostArea";
        Backend.Route postAreas = heldRoute("POST " + postAreaPath);
        CountDownLatch formShown = new CountDownLatch(1);
        Backend.running().route("POST", postAreaPath, call -> {
            try {
                formShown.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new java.io.IOException(e);
            }
            return postAreas.answer(call);
        });
        try {
            result.findViewById(R.id.tvAgree).performClick();
            waitFor(() -> current(activity) instanceof RecyclingUserInfoFragment && texts(form(activity), R.id.etContent).size() > 5);
            formShown.countDown();
            waitFor(() -> ((InfoArrowWrapper) ((ListAdapter<?, ?>) form(activity).getAdapter()).getCurrentList().get(9)).dataList.size() == 2);
        } finally {
            Backend.running().route("POST", postAreaPath, postAreas);
        }
        assertEquals("Lin Mei", texts(form(activity), R.id.etContent).get(0));
        type(activity, 3, "lin@mail.example");
        type(activity, 7, "Lin Mei");
        type(activity, 8, "0912345678");
        pick(activity, 10, 1);
        pick(activity, 9, 0);
        type(activity, 11, "No. 1, Lane 2, Heping E. Rd.");
        pick(activity, 12, 0);
        texts(form(activity), R.id.etContent);
        for (int row = 16; row <= 18; row++) {
            ((CheckBox) form(activity).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.checkBox)).setChecked(true);
        }
        current(activity).getView().findViewById(R.id.tvConfirm).performClick();

        // The SMS check: the code the stand-in sent to the applicant's phone passes it on to the notes.
        waitFor(() -> current(activity) instanceof RecyclingSmsFragment && RecyclingRoutes.smsCode("0912345678") != null);
        View sms = current(activity).getView();
        ((EditText) sms.findViewById(R.id.edtVerifyCode)).setText("000000".equals(RecyclingRoutes.smsCode("0912345678")) ? "111111" : "000000");
        sms.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> ((TextView) sms.findViewById(R.id.tvSmsContent)).getText().toString().contains("not the one"));
        ((EditText) sms.findViewById(R.id.edtVerifyCode)).setText(RecyclingRoutes.smsCode("0912345678"));
        sms.findViewById(R.id.tvConfirm).performClick();

        // The notes, then the order the stand-in took: its number, the model and the price quoted.
        waitFor(() -> current(activity) instanceof RecyclingNoteFragment
                && texts(list(activity, RecyclingNoteFragment.class, R.id.rvList), R.id.tvTitle).contains("Questions?"));
        current(activity).getView().findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> current(activity) instanceof RecyclingOrderSubmitFragment
                && !texts(list(activity, RecyclingOrderSubmitFragment.class, R.id.rvOrderSubmit), R.id.tvOrderId).isEmpty());
        RecyclerView order = list(activity, RecyclingOrderSubmitFragment.class, R.id.rvOrderSubmit);
        String orderNo = texts(order, R.id.tvOrderId).get(0);
        assertTrue(orderNo, orderNo.startsWith("RC"));
        assertEquals("Pear Pear 13", texts(order, R.id.tvModelName).get(0));
        assertEquals("11620", texts(order, R.id.tvPredictPrice).get(0));
        assertEquals("Taipei City Xinyi District", texts(order, R.id.tvAddressArea).get(0));

        // "See my orders": the member's orders at the stand-in, the new one waiting for its pick-up, with the
        // quote and its first step dated; the list ends with the stand-in's note.
        current(activity).getView().findViewById(R.id.tvDone).performClick();
        waitFor(() -> !texts(list(activity, RecyclingRecordFragment.class, R.id.rvRecordCard), R.id.tvModelName).isEmpty());
        RecyclerView orders = list(activity, RecyclingRecordFragment.class, R.id.rvRecordCard);
        assertEquals(List.of("Pear Pear 13", "Pear Pear 12"), texts(orders, R.id.tvModelName));
        assertEquals("Quoted: $11620", texts(orders, R.id.tvPredictionPrice).get(0));
        assertEquals(java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")), texts(orders, R.id.tvDate).get(0));
        RecyclerView steps = orders.getChildAt(0).findViewById(R.id.rvSteps);
        assertEquals(List.of("Applied", "Picked up", "Inspected", "Price confirmed", "Bonus sent"), texts(steps, R.id.tvStatus));
        assertEquals("Orders of the last 12 months are shown.", ((TextView) orders.getChildAt(2)).getText().toString());

        // "Details" on the card: the order's detail from the stand-in, its model, its number first and the trader last.
        orders.getChildAt(0).findViewById(R.id.tvViewAll).performClick();
        waitFor(() -> !texts(list(activity, RecyclingRecordDetailFragment.class, R.id.rvRecordDetail), R.id.textContent).isEmpty());
        RecyclerView detail = list(activity, RecyclingRecordDetailFragment.class, R.id.rvRecordDetail);
        assertEquals(List.of("Pear Pear 13"), texts(detail, R.id.tvModelName));
        List<String> rows = texts(detail, R.id.textContent);
        assertEquals(orderNo, rows.get(0));
        assertEquals("Green Cycle Co.", rows.get(rows.size() - 1));

        // Back on the list, the new card's "Cancel order" asks first; confirmed, the stand-in cancels the order,
        // whose card then shows it cancelled that day.
        androidx.navigation.Navigation.findNavController(activity, R.id.nav_host).navigateUp();
        waitFor(() -> card(list(activity, RecyclingRecordFragment.class, R.id.rvRecordCard), "Pear Pear 13") != null);
        card(list(activity, RecyclingRecordFragment.class, R.id.rvRecordCard), "Pear Pear 13").findViewById(R.id.btnCancel).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals(app.getString(R.string.recycling_record_confirm_cancel), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> card(list(activity, RecyclingRecordFragment.class, R.id.rvRecordCard), "Pear Pear 13") != null
                && card(list(activity, RecyclingRecordFragment.class, R.id.rvRecordCard), "Pear Pear 13").findViewById(R.id.tvStatusTime) != null);
        View cancelled = card(list(activity, RecyclingRecordFragment.class, R.id.rvRecordCard), "Pear Pear 13");
        assertEquals(app.getString(R.string.recycling_record_order_cancel), ((TextView) cancelled.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("Cancelled on " + java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")),
                ((TextView) cancelled.findViewById(R.id.tvStatusTime)).getText().toString());
    }

    /**
     * A laptop is found by its serial number: the laptops' models are listed, an unknown serial number gets the
     * stand-in's message under the box, and a known one opens its model's questions.
     */
    @Test
    public void aLaptopsSerialNumberFindsItsModelsQuestions() throws InterruptedException {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(Backend.running().signIn("0912345678", "shop1234"));
        SessionManager.setCustNo("3000001");
        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.RecyclingEvaluation.getCode(), "", true, null, null, "", 0L, null));
        ZallaNorActivity activity = built(Robolectric.buildActivity(ZallaNorActivity.class, opened(tap))).setup().get();
        waitFor(() -> texts(list(activity, SelectServicesFragment.class, R.id.rvServices), R.id.tvTitle).size() == 3);
        list(activity, SelectServicesFragment.class, R.id.rvServices).getChildAt(2).performClick();

        waitFor(() -> texts(list(activity, SelectPhoneModelV2Fragment.class, R.id.rvModelList), R.id.tvName).size() == 1);
        assertEquals(List.of("PearBook Air"), texts(list(activity, SelectPhoneModelV2Fragment.class, R.id.rvModelList), R.id.tvName));
        View page = current(activity).getView();
        TextView hint = page.findViewById(R.id.tvHint);
        ((EditText) page.findViewById(R.id.edtSerialNumber)).setText("XX0000");
        page.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals("No device has the serial number XX0000", hint.getText().toString());

        ((EditText) page.findViewById(R.id.edtSerialNumber)).setText("PB2026A0001");
        assertEquals(View.GONE, hint.getVisibility());
        page.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> texts(list(activity, EvaluationQuestionFragment.class, R.id.rvList), R.id.tvName).size() == 1);
        assertEquals(List.of("Does it power on and charge?"), texts(list(activity, EvaluationQuestionFragment.class, R.id.rvList), R.id.tvName));
    }

    /**
     * An inspected order waits for its price to be confirmed: its card's "Confirm price" opens the ID card upload,
     * where the front and back picked from the gallery go to the stand-in, and back on the list the order waits for
     * the ID check (no buttons). Its detail's report link opens the inspection report the stand-in serves.
     */
    @Test
    public void anInspectedOrderTakesTheIdCardAndShowsItsReport() throws Exception {
        Backend.forApp();
        Application app = ApplicationProvider.getApplicationContext();
        SessionManager.setLoggedIn(true);
        SessionManager.setToken(Backend.running().signIn("0912345678", "shop1234"));
        SessionManager.setCustNo("3000001");
        Intent tap = new Intent(app, PassSingleTaskActivityV2.class).putExtra("bundle_action",
                new ActionResult(PageType.RecyclingProgress.getCode(), "", true, null, null, "", 0L, null));
        ZallaNorActivity activity = built(Robolectric.buildActivity(ZallaNorActivity.class, opened(tap))).setup().get();
        waitFor(() -> texts(list(activity, RecyclingRecordFragment.class, R.id.rvRecordCard), R.id.tvModelName).contains("Pear Pear 12"));
        View card = card(list(activity, RecyclingRecordFragment.class, R.id.rvRecordCard), "Pear Pear 12");
        assertEquals(View.VISIBLE, card.findViewById(R.id.btnConfirm).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.btnUpload).getVisibility());
        card.findViewById(R.id.btnConfirm).performClick();

        // Each side's card asks the gallery for a picture; the picked ones show, and "Send" hands them on.
        waitFor(() -> current(activity) instanceof RecyclingUploadPhotoFragment && current(activity).getView() != null);
        View page = current(activity).getView();
        assertEquals(View.GONE, page.findViewById(R.id.removeFront).getVisibility());
        for (int side : new int[] {R.id.frontSideCard, R.id.backSideCard}) {
            page.findViewById(side).performClick();
            ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(ImgSearchGalleryActivity.class.getName(), asked.intent.getComponent().getClassName());
            File picture = File.createTempFile("idcard", ".png");
            picture.deleteOnExit();
            ImageIO.write(new BufferedImage(40, 25, BufferedImage.TYPE_INT_RGB), "png", picture);
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
                    new Intent().putExtra("intent_key_image_file_path", picture.getPath()));
        }
        assertEquals(View.VISIBLE, page.findViewById(R.id.removeFront).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.removeBack).getVisibility());
        page.findViewById(R.id.tvSend).performClick();

        // Taken, the order waits for the ID check: its card has no confirm or upload button any more.
        waitFor(() -> current(activity) instanceof RecyclingRecordFragment
                && card(list(activity, RecyclingRecordFragment.class, R.id.rvRecordCard), "Pear Pear 12") != null
                && card(list(activity, RecyclingRecordFragment.class, R.id.rvRecordCard), "Pear Pear 12").findViewById(R.id.btnConfirm).getVisibility() == View.GONE);
        View checked = card(list(activity, RecyclingRecordFragment.class, R.id.rvRecordCard), "Pear Pear 12");
        assertEquals(View.GONE, checked.findViewById(R.id.btnUpload).getVisibility());

        // Its detail shows the report link; it opens the report page in the web view.
        checked.findViewById(R.id.tvViewAll).performClick();
        waitFor(() -> !texts(list(activity, RecyclingRecordDetailFragment.class, R.id.rvRecordDetail), R.id.viewReport).isEmpty());
        RecyclerView detail = list(activity, RecyclingRecordDetailFragment.class, R.id.rvRecordDetail);
        View report = null;
        for (int i = 0; i < detail.getChildCount() && report == null; i++) report = detail.getChildAt(i).findViewById(R.id.viewReport);
        assertEquals(View.VISIBLE, report.getVisibility());
        report.performClick();
        waitFor(() -> current(activity) instanceof RecyclingDeviceReportFragment && current(activity).getView() != null);
        WebView web = (WebView) current(activity).getView();
        assertEquals(Backend.running().url() + "/m.shop.example/recycling/report.momo?orderID=RC0901", shadowOf(web).getLastLoadedUrl());
    }

    /** The card of the orders list that shows that device. */
    private static View card(RecyclerView orders, String device) {
        texts(orders, R.id.tvModelName);
        for (int i = 0; orders != null && i < orders.getChildCount(); i++) {
            TextView name = orders.getChildAt(i).findViewById(R.id.tvModelName);
            if (name != null && device.equals(name.getText().toString())) return orders.getChildAt(i);
        }
        return null;
    }

    /** The applicant's form. */
    private static RecyclerView form(ZallaNorActivity activity) {
        return list(activity, RecyclingUserInfoFragment.class, R.id.rvRecyclingUserInfo);
    }

    /** Types into the text row at that position, as a member does (the field has the focus). */
    private static void type(ZallaNorActivity activity, int row, String text) {
        texts(form(activity), R.id.etContent);
        EditText field = form(activity).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.etContent);
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's route for that method and path. */
    @SuppressWarnings("unchecked")
    public static Backend.Route heldRoute(String key) {
        try {
            java.lang.reflect.Field routes = Backend.class.getDeclaredField("routes");
            routes.setAccessible(true);
            return ((java.util.Map<String, Backend.Route>) routes.get(Backend.running())).get(key);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the picker row at that position and picks the choice of its dialog. */
    private static void pick(ZallaNorActivity activity, int row, int choice) throws InterruptedException {
        texts(form(activity), R.id.etContent);
        form(activity).findViewHolderForAdapterPosition(row).itemView.performClick();
        Fragment page = current(activity);
        waitFor(() -> page.getChildFragmentManager().findFragmentByTag("RadioDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("RadioDialogFragment");
        waitFor(() -> dialog.getDialog() != null && choices(dialog) != null);
        RecyclerView choices = choices(dialog);
        choices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 1080, 2000);
        choices.getChildAt(choice).performClick();
        waitFor(() -> page.getChildFragmentManager().findFragmentByTag("RadioDialogFragment") == null);
    }

    private static RecyclerView choices(DialogFragment dialog) {
        View root = dialog.getDialog().getWindow().getDecorView();
        return findList(root);
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The session lives in a process-wide store: sign out, as the app's logout does, so later tests start signed out. */
    @After
    public void signOut() throws InterruptedException {
        SessionManager.logout();
        waitFor(() -> !SessionManager.isLoggedIn());
    }

    /** Taps the option of the question at that row. */
    private static void answer(ZallaNorActivity activity, int question, int option) {
        RecyclerView questions = list(activity, EvaluationQuestionFragment.class, R.id.rvList);
        RecyclerView options = questions.findViewHolderForAdapterPosition(question).itemView.findViewById(R.id.rvOptions);
        options.getChildAt(option).performClick();
    }

    /** The page the evaluation's navigation shows. */
    private static Fragment current(ZallaNorActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        List<Fragment> pages = host.getChildFragmentManager().getFragments();
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    /** That list of the page shown, when the page is of that class. */
    private static RecyclerView list(ZallaNorActivity activity, Class<? extends Fragment> page, int id) {
        Fragment f = current(activity);
        return page.isInstance(f) && f.getView() != null ? f.getView().findViewById(id) : null;
    }

    /** The texts of that view in each row the list shows. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        if (list == null || list.getAdapter() == null) return texts;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 12000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The screen that the trampoline opened for the intent, after the start's check. */
    private static Intent opened(Intent intent) throws InterruptedException {
        PassSingleTaskActivityV2 trampoline = built(Robolectric.buildActivity(PassSingleTaskActivityV2.class, intent)).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            LaunchActivityTest.showLatestDialog();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(trampoline).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull("the trampoline opened nothing", next);
        return next;
    }

    @After
    public void destroyTheActivities() {
        for (org.robolectric.android.controller.ActivityController<?> controller : BUILT) controller.pause().stop().destroy();
        BUILT.clear();
    }

    /** The activities the test built, destroyed after it in the order opposite to their start. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> BUILT = new java.util.ArrayList<>();

    private static <T extends org.robolectric.android.controller.ActivityController<?>> T built(T controller) {
        BUILT.add(0, controller);
        return controller;
    }
}
