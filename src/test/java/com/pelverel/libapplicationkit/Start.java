/*
 * Drives the app from standard input: main runs this class's single test through JUnit under
 * Robolectric, and run() prints each bridge event, starts the activity and then executes one
 * command per line. tap and shot act on the latest dialog or the window, new builds a project
 * class, and any other command is Owner.method, with words converted to the parameter types while
 * Context, View and callback parameters are filled in without words. A non-null call result or a
 * newly built object becomes it, which later commands can name, and settle runs after every
 * command so its output is printed before the next line is read.
 */
package com.pelverel.libapplicationkit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the app in Robolectric and plays the game's part: one command a line from standard input
 * (see the README), each bridge event printed as `event NAME arg…`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Searched in this order by simple name, so a name found in two packages resolves to the
     * first; each entry ends in a dot so the name can be appended.
     */
    private static final String[] PACKAGES = {"com.pelverel.libapplicationkit.", "com.tortetro.joinutil.",
            "com.tortetro.anysdk.handler.", "com.tortetro.anysdk.third."};
    private ApplicationActivity activity;
    /**
     * The object commands call "it": set by new and by every call that returns something non-null,
     * and usable as a call target or as an argument.
     */
    private Object it;

    public static void main(String[] args) {
        // Set before JUnitCore runs the test so Robolectric reads them; the exit status is 0 only
        // if the run succeeded.
        System.setProperty("robolectric.logging", "stdout");
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    /** Gives the installed package a signing certificate, as a device's install would, then starts the activity. */
    static ActivityController<ApplicationActivity> startApp() {
        Application app = RuntimeEnvironment.getApplication();
        // The signature goes onto the package info Robolectric already holds, before the activity
        // is built, so code that reads the app's signatures during start-up finds one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("308201a2")};
        // setup() takes the activity through create, start, resume and visible before returning.
        return Robolectric.buildActivity(ApplicationActivity.class).setup();
    }

    /** Runs the main looper, then waits for the GL thread's queued events. */
    static void settle(ApplicationActivity activity) throws InterruptedException {
        // Work posted to the main looper runs first, since it may queue GL events; the latch task
        // is queued behind what the GL thread already holds, so await returns once those have run,
        // and a last idle runs what they posted back. The wait has no timeout.
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch done = new CountDownLatch(1);
        activity.runOnGLThread(done::countDown);
        done.await();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws Exception {
        AndroidJavaBridge.getInstance().setListener((name, args) -> {
            StringBuilder line = new StringBuilder("event " + name);
            // Arguments follow the name, separated by single spaces, each printed through its
            // toString.
            for (Object arg : args) line.append(' ').append(arg);
            System.out.println(line);
        });
        activity = startApp().get();
        settle(activity);
        System.out.println("started " + activity.getClass().getSimpleName());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Reads until end of input; blank lines are skipped and the others are trimmed before
        // parsing.
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            try {
                execute(line.trim());
            } catch (Throwable t) {
                // Reflection wraps what the called method throws, so the cause is printed when
                // there is one, and the loop carries on with the next line.
                System.out.println("! " + (t.getCause() != null ? t.getCause() : t));
            }
            // Runs after failing commands too, so anything they queued is flushed before the next
            // line.
            settle(activity);
        }
    }

    private void execute(String line) throws Exception {
        List<String> words = new ArrayList<>();
        // Quoted text is one word without its quotes and everything else splits on whitespace:
        // IniReader.getValue "my section" x gives the head IniReader.getValue and the words my
        // section and x.
        Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(line);
        while (m.find()) words.add(m.group(1) != null ? m.group(1) : m.group(2));
        String head = words.remove(0);
        if (head.equals("tap")) {
            // Finds the first GridView in the latest dialog depth-first, builds the view for item
            // n through the adapter and clicks it with position and id both n.
            GridView grid = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridView.class);
            int n = Integer.parseInt(words.get(0));
            grid.performItemClick(grid.getAdapter().getView(n, null, grid), n, n);
        } else if (head.equals("shot")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The showing dialog is captured if there is one, otherwise the activity's window, at
            // the decor view's current size.
            View view = (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(words.get(0))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + words.get(0));
        } else if (head.equals("new")) {
            Class<?> type = projectClass(words.remove(0));
            // The constructor is chosen only by how many words remain, not by their text.
            Constructor<?> constructor = (Constructor<?>) pick(type.getConstructors(), words.size());
            it = constructor.newInstance(convert(constructor, words));
            System.out.println("= " + it);
        } else {
            // Any other head must be Owner.method; without a dot the substring call throws and the
            // loop prints the error.
            int dot = head.indexOf('.');
            String owner = head.substring(0, dot);
            Class<?> type = owner.equals("it") ? it.getClass() : projectClass(owner);
            List<Method> named = new ArrayList<>();
            for (Method method : type.getMethods()) {
                if (method.getName().equals(head.substring(dot + 1))) named.add(method);
            }
            Method method = (Method) pick(named.toArray(new Executable[0]), words.size());
            // Static methods need no target, it.method calls on it, and an instance method of a
            // named class is called on that class's getInstance() result.
            Object target = Modifier.isStatic(method.getModifiers()) ? null
                    : owner.equals("it") ? it : type.getMethod("getInstance").invoke(null);
            Object result = method.invoke(target, convert(method, words));
            if (method.getReturnType() != void.class) {
                // Object arrays print element by element; a void method prints nothing and leaves
                // it unchanged, and so does a null result.
                System.out.println("= " + (result instanceof Object[] ? Arrays.toString((Object[]) result) : result));
                if (result != null) it = result;
            }
        }
    }

    /**
     * Tries each package of PACKAGES and throws ClassNotFoundException with the simple name only
     * when none of them has the class.
     */
    private static Class<?> projectClass(String simpleName) throws ClassNotFoundException {
        for (String pkg : PACKAGES) {
            try {
                return Class.forName(pkg + simpleName);
            } catch (ClassNotFoundException e) {
                // next package
            }
        }
        throw new ClassNotFoundException(simpleName);
    }

    /** The first of the candidates that takes that many words. */
    private static Executable pick(Executable[] candidates, int words) throws NoSuchMethodException {
        for (Executable candidate : candidates) {
            int taking = 0;
            for (Class<?> type : candidate.getParameterTypes()) if (!implicit(type)) taking++;
            if (taking == words) return candidate;
        }
        throw new NoSuchMethodException("none taking " + words + " words");
    }

    private static boolean implicit(Class<?> type) {
        // Context and View parameters are supplied from the running activity and any interface
        // parameter gets a printing proxy, so none of them consumes a word.
        return Context.class.isAssignableFrom(type) || View.class.isAssignableFrom(type) || type.isInterface();
    }

    /**
     * Walks the parameters in order and advances w only for those that take a word; pick has
     * already matched the counts, so the words run out exactly at the end. Application is checked
     * before Context because an Application is also a Context but must get the application object.
     * View parameters get the GL view, the first child of the content frame.
     */
    private Object[] convert(Executable executable, List<String> words) {
        Class<?>[] types = executable.getParameterTypes();
        Object[] values = new Object[types.length];
        int w = 0;
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i];
            if (type == Application.class) values[i] = activity.getApplication();
            else if (Context.class.isAssignableFrom(type)) values[i] = activity;
            else if (View.class.isAssignableFrom(type)) values[i] = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            else if (type.isInterface()) values[i] = printer(type);
            else values[i] = value(type, words.get(w++));
        }
        return values;
    }

    /**
     * "it" and "null" are checked first, so they give the current object, or null for any
     * non-primitive parameter. Lists are comma separated, 1,2,3 giving int[]{1,2,3}; a Bitmap is a
     * size such as 4x4, giving a blank ARGB bitmap; a boolean is true only for the text true in
     * any case; any other type receives the word as a String.
     */
    private Object value(Class<?> type, String word) {
        if (word.equals("it")) return it;
        if (word.equals("null") && !type.isPrimitive()) return null;
        if (type == int.class || type == Integer.class) return Integer.parseInt(word);
        if (type == long.class || type == Long.class) return Long.parseLong(word);
        if (type == float.class || type == Float.class) return Float.parseFloat(word);
        if (type == boolean.class || type == Boolean.class) return Boolean.parseBoolean(word);
        if (type == String[].class) return word.split(",");
        if (type == int[].class) return Arrays.stream(word.split(",")).mapToInt(Integer::parseInt).toArray();
        if (type == Bitmap.class) {
            String[] size = word.split("x");
            return Bitmap.createBitmap(Integer.parseInt(size[0]), Integer.parseInt(size[1]), Bitmap.Config.ARGB_8888);
        }
        return word;
    }

    /** A proxy that prints each callback with its arguments. */
    private Object printer(Class<?> type) {
        // toString, equals and hashCode are answered by this Start object so the proxy can be
        // printed; each other method prints its name and arguments and returns null.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            System.out.println("callback " + method.getName() + " " + (args == null ? "" : Arrays.toString(args)));
            return null;
        });
    }

    /**
     * Depth-first, the view itself first and then its children in order; null when no view
     * matches.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
