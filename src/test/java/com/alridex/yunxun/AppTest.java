package com.alridex.yunxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alridex.yunxun.activity.common.CenterActivity;
import com.alridex.yunxun.activity.common.CustomCaptureActivity;
import com.alridex.yunxun.activity.common.JobListActivity;
import com.alridex.yunxun.activity.common.LoginActivity;
import com.alridex.yunxun.activity.common.TabActivity;
import com.alridex.yunxun.activity.user.UserApproveActivity;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.king.camera.scan.CameraScan;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zhouyou.http.EasyHttp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import server.Server;
import server.Store;

/**
 * Base of the app's tests: starts the backend stand-in once (on a free port, which the app's one
 * setting, the system property yunxun.server, then points at), reseeds it before each test, and
 * drives the app's own screens. startApp begins behind the registration centre's expiry check.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Server server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        if (server == null) {
            server = Server.start(0);
            System.setProperty("yunxun.server", server.url());
        }
        server.reset();
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void closeScreens() {
        // Answers still on their way are delivered while their screens live, not in the next test.
        await("requests in flight", () -> EasyHttp.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app itself
            }
        }
    }

    /**
     * Starts a screen the way Android would for this intent, with the answers to the requests it
     * sent on opening, and keeps it for closeScreens.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Opens the screen for this intent and closes it again before the server answers what it
     * asked for on opening (the server answers one request at a time, under its lock); the answers
     * then arrive.
     */
    protected void closeBeforeAnswers(Class<? extends Activity> type, Intent intent) {
        synchronized (server) {
            Robolectric.buildActivity(type, intent).setup().pause().stop().destroy();
        }
        settle();
    }

    /** Rebuilds the screen as Android does after a rotation or a restored process. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.recreate();
                settle();
                return (T) controller.get();
            }
        }
        throw new AssertionError("not opened here: " + activity);
    }

    /** The screen `from` started last, which must be `type`, opened with its intent. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from, type);
        return open(intent);
    }

    /** The intent of the screen `from` started last; it must be for `type`. */
    protected Intent started(Activity from, Class<?> type) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Hands the result that `child` set back to `parent`, which started it with `childIntent`. */
    protected void returnResult(Activity parent, Intent childIntent, Activity child) {
        shadowOf(parent).receiveResult(childIntent, shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (server answers arrive on it). */
    protected void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until a toast with this text was shown, then forgets the toasts shown so far. */
    protected void awaitToast(String text) {
        await("toast " + text, () -> ShadowToast.showedToast(text));
        ShadowToast.reset();
    }

    /** Clicks the view, then waits for the answers to the requests the click sent. */
    protected void click(View view) {
        layout(view.getRootView());
        view.performClick();
        settle();
    }

    protected void type(EditText editText, String text) {
        editText.setText(text);
    }

    /** Clicks the shown item or button carrying this text, in a list, grid or plain layout, then
     * waits for the answers to the requests the click sent. */
    protected void clickText(View root, String text) {
        layout(root);
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        View target = view;
        while (target != null) {
            ViewParent parent = target.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            if (target.hasOnClickListeners()) {
                target.performClick();
                settle();
                return;
            }
            target = parent instanceof View ? (View) parent : null;
        }
        fail("nothing clickable holds " + text);
    }

    protected void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** The first shown TextView (or Button, not an input) whose text is exactly this, or null. */
    protected TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && !(root instanceof EditText) && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a view under root shows this text. */
    protected boolean shows(View root, String text) {
        layout(root);
        return findText(root, text) != null;
    }

    protected boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Lays the window out at a tall phone's size, so lists and grids create their rows. */
    protected void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3840, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    /** The dialog shown last (CircleDialog, pickers, confirmations). */
    protected Dialog dialog() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    /** Picks the item with this text in the list dialog shown last. */
    protected void pick(String text) {
        View root = dialog().getWindow().getDecorView();
        ListView list = root.findViewById(android.R.id.list);
        assertNotNull("the dialog has no list", list);
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(list, i, i);
                idle();
                return;
            }
        }
        fail("the dialog lists no " + text);
    }

    /** Clicks the button with this text in the dialog shown last. */
    protected void dialogButton(String text) {
        clickText(dialog().getWindow().getDecorView(), text);
    }

    /** The resource an ImageView shows, as set with setImageResource or in its layout. */
    protected int imageRes(ImageView view) {
        Drawable drawable = view.getDrawable();
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** A small real image file, as the gallery or camera would hand back. */
    protected File photo(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        byte[] png = android.util.Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAFklEQVR4nGP8z8DAwMDAxMDAwMDAAAANHQEDasKb6QAAAABJRU5ErkJggg==",
                android.util.Base64.DEFAULT);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Answers the gallery or camera (PictureSelector) that `from` opened last with these files. */
    protected void answerPhotos(Activity from, File... files) {
        idle();
        Intent request = shadowOf(from).getNextStartedActivity();
        assertNotNull("no gallery or camera opened", request);
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            media.setRealPath(file.getAbsolutePath());
            list.add(media);
        }
        Intent data = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list);
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, data);
        idle();
    }


    /** Taps the Home grid entry with this label and opens the screen it starts, which must be `type`. */
    protected <T extends Activity> T home(TabActivity tab, String label, Class<T> type) {
        showTab(tab, R.id.tabHome);
        await("home entry " + label, () -> shows(tab, label));
        clickText(tab, label);
        return next(tab, type);
    }

    /** Taps the Me tab entry or button with this label and opens the screen it starts. */
    protected <T extends Activity> T me(TabActivity tab, String label, Class<T> type) {
        showTab(tab, R.id.tabUser);
        await("me entry " + label, () -> shows(tab, label));
        clickText(tab, label);
        return next(tab, type);
    }

    /** Shows the Home or Me tab, with the answers its screen asked for. */
    protected void showTab(TabActivity tab, int itemId) {
        ((BottomNavigationView) tab.findViewById(R.id.tabNavigation)).setSelectedItemId(itemId);
        settle();
    }

    /** Sets the date (and time, if shown) in the picker dialog shown last and presses 确定. */
    protected void pickDate(int year, int month, int day, int hour, int minute) {
        View root = dialog().getWindow().getDecorView();
        DatePicker date = find(root, DatePicker.class);
        if (date != null) {
            date.updateDate(year, month - 1, day);
        }
        TimePicker time = find(root, TimePicker.class);
        if (time != null) {
            time.setHour(hour);
            time.setMinute(minute);
        }
        dialogButton("确定");
    }

    protected void pickDate(int year, int month, int day) {
        pickDate(year, month, day, 0, 0);
    }

    /** The first view of this type under root, or null. */
    protected <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws a stroke on the pad with the finger. */
    protected void sign(SignaturePad pad) {
        layout(pad.getRootView());
        long start = SystemClock.uptimeMillis();
        float[][] points = {{60, 60}, {160, 120}, {260, 90}, {360, 140}};
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(start, start + i * 30L, action, points[i][0], points[i][1], 0);
            pad.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /** Answers the QR scanner (CustomCaptureActivity) that `from` opened last with this text. */
    protected void answerScan(Activity from, String text) {
        Intent request = started(from, CustomCaptureActivity.class);
        shadowOf(from).receiveResult(request, 400010, new Intent().putExtra(CameraScan.SCAN_RESULT, text));
        idle();
    }


    /**
     * Runs the main thread until no request is queued or in flight and their answers have been
     * handled (an answer may send the next request).
     */
    protected void settle() {
        Dispatcher dispatcher = EasyHttp.getInstance().getOkHttpClient().dispatcher();
        do {
            await("server answers", () -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
            idle();
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0);
    }

    /**
     * PictureSelector ignores a tap within 600 ms of its last one (DoubleUtils, a static); the
     * test's clock stands still and starts again with each test, so the last tap is forgotten, as
     * a person's pause or a newly started app would have it.
     */
    @Before
    public void forgetLastPictureSelectorTap() {
        try {
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Adds photos through an image grid's add tile (its last item) and `source` of the bottom
     * sheet (从相册选择, 拍照), answered with these files.
     */
    protected void addPhotos(Activity activity, RecyclerView grid, String source, File... files) {
        layout(activity.getWindow().getDecorView());
        RecyclerView.ViewHolder tile = grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1);
        assertNotNull("no add-photo tile", tile);
        click(tile.itemView.findViewById(R.id.itemImage));
        forgetLastPictureSelectorTap();
        clickText(dialog().getWindow().getDecorView(), source);
        answerPhotos(activity, files);
    }

    /** Adds photos through an image grid's add tile and the sheet's gallery. */
    protected void addPhotos(Activity activity, RecyclerView grid, File... files) {
        addPhotos(activity, grid, "从相册选择", files);
    }

    /** Adds a photo through the grid R.id.imageList under root (a screen or a tab page). */
    protected void addPhotos(Activity activity, View root) {
        addPhotos(activity, (RecyclerView) root.findViewById(R.id.imageList), photo("a.png"));
    }

    protected void addPhotos(Activity activity) {
        addPhotos(activity, activity.getWindow().getDecorView());
    }

    /** The view of the activity's tab page (fragment) of this class. */
    protected View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Swipes the activity's R.id.viewPager to page `item` and answers that page, of this class. */
    protected View page(FragmentActivity activity, int item, Class<? extends Fragment> type) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(item);
        idle();
        return page(activity, type);
    }

    /** The shown row of the list R.id.listView under root that shows this text. */
    protected View row(View root, String text) {
        ListView list = root.findViewById(R.id.listView);
        layout(root.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    protected View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the view `id` in the row that shows `text`. */
    protected void clickInRow(Activity activity, String text, int id) {
        click(row(activity, text).findViewById(id));
    }

    /** The shown row of a list (a ListView or RecyclerView) whose view `id` shows exactly this text. */
    protected View row(View list, int id, String text) {
        layout(list.getRootView());
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView view = group.getChildAt(i).findViewById(id);
            if (view != null && text.equals(view.getText().toString())) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The row at this position of a list (a ListView or RecyclerView), laid out afresh. */
    protected View row(ViewGroup list, int position) {
        layout(list.getRootView());
        if (list instanceof RecyclerView) {
            return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
        }
        return list.getChildAt(position - ((AdapterView<?>) list).getFirstVisiblePosition());
    }

    /** Clicks the view `id` in the row at this position of the screen's list R.id.listView. */
    protected void clickRow(Activity activity, int position, int id) {
        click(row((ViewGroup) activity.findViewById(R.id.listView), position).findViewById(id));
    }

    /** The text of the TextView `id` under root. */
    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The rows the list R.id.listView under root holds once the answers are in. */
    protected int rows(View root) {
        settle();
        return ((ListView) root.findViewById(R.id.listView)).getCount();
    }

    protected int rows(Activity activity) {
        return rows(activity.getWindow().getDecorView());
    }

    /** Sets both columns of the two-level option picker shown last and presses 确定. */
    protected void pickOptions(int first, int second) {
        View root = dialog().getWindow().getDecorView();
        List<NumberPicker> pickers = new ArrayList<>();
        collect(root, NumberPicker.class, pickers);
        pickers.get(0).setValue(first);
        pickers.get(1).setValue(second);
        dialogButton("确定");
    }

    private <V extends View> void collect(View root, Class<V> type, List<V> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
    }

    /** Opens an approval screen from 我的审批 on the Me tab. */
    protected <T extends Activity> T approvals(TabActivity tab, String label, Class<T> type) {
        UserApproveActivity approve = me(tab, "我的审批", UserApproveActivity.class);
        clickText(approve, label);
        return next(approve, type);
    }


    /** Pulls the list R.id.smartRefreshLayout of the screen down to reload it. */
    protected void refresh(Activity list) {
        refresh(list.getWindow().getDecorView());
    }

    /** Pulls the list R.id.smartRefreshLayout under root down to reload it. */
    protected void refresh(View root) {
        layout(root.getRootView());
        ((SmartRefreshLayout) root.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    /** Whether the list R.id.smartRefreshLayout under root has closed its refresh or load-more. */
    protected boolean refreshEnded(View root) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return ((SmartRefreshLayout) root.findViewById(R.id.smartRefreshLayout)).getState() == RefreshState.None;
    }

    /** Pulls the list R.id.smartRefreshLayout of the screen up to load its next page. */
    protected void loadMore(Activity list) {
        layout(list.getWindow().getDecorView());
        ((SmartRefreshLayout) list.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    /**
     * On a house search screen: picks the project (R.id.housingParent), types the house number,
     * owner or mobile (R.id.houseNumber) and presses 搜索.
     */
    protected void searchHouses(Activity screen, String housing, String text) {
        click(screen.findViewById(R.id.housingParent));
        pick(housing);
        type(screen.findViewById(R.id.houseNumber), text);
        click(screen.findViewById(R.id.search));
    }

    /** Picks a date in the picker that tapping this view opens. */
    protected void date(View view, int year, int month, int day) {
        click(view);
        pickDate(year, month, day);
    }

    /**
     * Picks both dates (R.id.startDate, R.id.endDate) under root (a history screen or its tab page)
     * and presses 搜索.
     */
    protected void searchDates(View root, int fromYear, int fromMonth, int fromDay, int toYear, int toMonth, int toDay) {
        date(root.findViewById(R.id.startDate), fromYear, fromMonth, fromDay);
        date(root.findViewById(R.id.endDate), toYear, toMonth, toDay);
        click(root.findViewById(R.id.search));
    }

    /** Searches a history screen from day fromDay to day toDay of one month. */
    protected void searchDates(Activity list, int year, int month, int fromDay, int toDay) {
        searchDates(list.getWindow().getDecorView(), year, month, fromDay, year, month, toDay);
    }

    /** The row of the server's table with the highest id (the one stored last). */
    protected JsonObject newest(String table) {
        List<JsonObject> rows = server.store().table(table);
        JsonObject newest = rows.get(0);
        for (JsonObject row : rows) {
            if (Store.n(row, "id") > Store.n(newest, "id")) {
                newest = row;
            }
        }
        assertNotNull(newest);
        return newest;
    }

    /** The one row of the server's table whose field is value. */
    protected JsonObject only(String table, String field, Object value) {
        List<JsonObject> rows = server.store().where(table, field, value);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    /**
     * Starts the app behind the registration centre's expiry check, as LoginActivity would run
     * after its checks: the centre picked through CenterActivity's result, LoginActivity's own
     * login(mobile, password), then JobListActivity's "完成" with the first company and project.
     */
    protected TabActivity startApp(String mobile, String password) {
        return chooseJob(loginBehindCheck(mobile, password), 0, null);
    }

    /**
     * As startApp(), with `choice` picked first in the job list's picker `picker`
     * (R.id.companyParent, R.id.jobParent).
     */
    protected TabActivity startApp(int picker, String choice) {
        return chooseJob(loginBehindCheck("13800000001", "123456"), picker, choice);
    }

    private TabActivity chooseJob(JobListActivity jobs, int picker, String choice) {
        await("companies", () -> ((TextView) jobs.findViewById(R.id.company)).length() > 0);
        if (choice != null) {
            click(jobs.findViewById(picker));
            pick(choice);
        }
        click(jobs.findViewById(R.id.button));
        return next(jobs, TabActivity.class);
    }

    protected TabActivity startApp() {
        return startApp("13800000001", "123456");
    }

    /** Picks centre YX001 on the login screen, then runs login(mobile, password). */
    protected JobListActivity loginBehindCheck(String mobile, String password) {
        LoginActivity login = pickCentre(open(LoginActivity.class), "YX001");
        callLogin(login, mobile, password);
        await("job list", () -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, JobListActivity.class);
    }

    /** Picks the centre with this code through CenterActivity and hands its result back. */
    protected LoginActivity pickCentre(LoginActivity login, String code) {
        click(login.findViewById(R.id.loginCenterParent));
        Intent intent = started(login, CenterActivity.class);
        CenterActivity centre = open(intent);
        ListView list = centre.findViewById(R.id.listView);
        await("centres", () -> list.getCount() > 0);
        type(centre.findViewById(R.id.searchInput), code);
        click(centre.findViewById(R.id.search));
        await("centre " + code, () -> list.getCount() == 1);
        clickText(centre, code);
        returnResult(login, intent, centre);
        return login;
    }

    protected void callLogin(LoginActivity login, String mobile, String password) {
        try {
            Method method = LoginActivity.class.getDeclaredMethod("login", String.class, String.class);
            method.setAccessible(true);
            method.invoke(login, mobile, password);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }
}
