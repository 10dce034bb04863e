package com.lemon.ecogroup.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lemon.ecogroup.R;
import com.mantra.mfs100.MFS100;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import webapi.WebApiServer;

/** Screens against a freshly seeded web API stand-in, with the scanner plugged in. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    WebApiServer server;
    private HttpServer failing;

    @Before
    public void startServer() throws Exception {
        server = new WebApiServer();
        MFS100.attach();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        if (failing != null) {
            failing.stop(0);
        }
    }

    /** Puts a server in the stand-in's place that answers every call with an error status and no body. */
    void serverFails() throws Exception {
        server.stop();
        failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), WebApiServer.PORT), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
    }

    /** Runs the main looper until the condition holds: the answers come on OkHttp's threads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }

    static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the screen that the given one started, as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static LoginActivity signInScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static void signIn(LoginActivity login, String empCode, String password) {
        login.etEmpCode.setText(empCode);
        login.etPassword.setText(password);
        login.btnLogin.performClick();
    }

    /** Signs in as the seeded admin and waits for the employee list. */
    static RegisterActivity1 employeeList() throws InterruptedException {
        LoginActivity login = signInScreen();
        signIn(login, "E001", "asha@123");
        await(login::isFinishing);
        RegisterActivity1 list = next(login, RegisterActivity1.class);
        await(() -> rows(list, R.id.rvEmployees).size() > 0);
        return list;
    }

    /** Every row of the list, each bound by its adapter, whether or not the screen shows it. */
    @SuppressWarnings("unchecked")
    static List<View> rows(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        List<View> rows = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
