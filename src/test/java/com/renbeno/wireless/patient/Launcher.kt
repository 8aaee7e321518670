package com.renbeno.wireless.patient

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.util.ReflectionHelpers
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Starts the app under Robolectric from the launcher activity that the manifest declares, with the
 * backend replacement (stubs/backend) running, takes the user steps of -Dlaunch.steps and prints
 * what a user sees after each one: the activity, and the visible views with their ids and texts.
 * -Dlaunch.png=<file> writes a picture of the last screen; -Dlaunch.uri=<link> starts it as a link from outside does;
 * -Dlaunch.pictures=<file>,<file> puts pictures on the device (its media store, where the pickers find them).
 * Steps, separated by ';': tap:<id or text>  longtap:<id or text>  type:<id>=<text>  rate:<id>=<stars>  back  wait:<seconds>
 *   link:<uri> (a link opened from outside while the app runs)  ime:<id>[=<action>] (the keyboard's action key in a field)
 *   notification:<text> (taps the posted notification that shows that text; each new one is printed after a step)
 * (#<id>@<n> is the n-th view with that id on the screen)
 * (in type, $SMS:<phone> stands for the last code that the backend sent to that phone)
 * Not one of the tests (surefire's default names skip it): mvn -q test -Dtest=Launcher -Dlaunch.steps=...
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp") // the screen that show() prints and png() draws
class Launcher {
    private var current: Activity? = null
    private val started = mutableListOf<Activity>()
    private val controllers = HashMap<Activity, ActivityController<out Activity>>()
    /** Each started activity's caller and the intent and request code it was started with, for its result. */
    private val callers = HashMap<Activity, Pair<Activity, IntentForResult>>()
    private var toasts = 0
    private val notified = mutableSetOf<Notification>()

    @Test
    fun launch() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Robolectric does not start the manifest's androidx.startup provider (WorkManager) as Android does
        app.applicationInfo.processName = app.packageName // as AppTest: else WorkManager takes this for another process
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        MediaStoreProvider.install(System.getProperty("launch.pictures").orEmpty().split(',').filter { it.isNotBlank() }.map(::File))
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = System.getProperty("launch.activity")?.takeIf { it.isNotBlank() }
            ?: app.packageManager.queryIntentActivities(main, 0).first().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<out Activity>
        val uri = System.getProperty("launch.uri")?.takeIf { it.isNotBlank() }
        val first = if (uri == null) Intent(main) else Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        open(Robolectric.buildActivity(cls, first.setClassName(app, name)))
        settle()
        show("start")
        System.getProperty("launch.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            val (key, value) = arg.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "tap" -> find(arg)?.let(::tap) ?: println("no view '$arg'")
                "longtap" -> find(arg)?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isLongClickable } ?: v }
                    ?.performLongClick() ?: println("no view '$arg'")
                "type" -> (find(key) as? EditText)?.setText(sms(value)) ?: println("no field '$key'")
                "rate" -> (find(key) as? RatingBar)?.rating = value.toFloat()
                "ime" -> (find(key) as? TextView)?.let { it.onEditorAction(if (value.isEmpty()) it.imeOptions and EditorInfo.IME_MASK_ACTION
                    else ReflectionHelpers.getStaticField(EditorInfo::class.java, "IME_ACTION_${value.uppercase()}")) } ?: println("no field '$key'")
                "back" -> current?.onBackPressed()
                "wait" -> repeat(((arg.toDoubleOrNull() ?: 1.0) * 10).toInt()) {
                    Thread.sleep(100); ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                    // a screen started or closed meanwhile (after a network answer) comes up at once, as on a device
                    current?.let { if (shadowOf(it).peekNextStartedActivityForResult() != null || it.isFinishing) settle() }
                }
                "link" -> Intent(Intent.ACTION_VIEW, Uri.parse(arg)).let { link -> // a link opened from outside, while the app runs
                    val to = app.packageManager.resolveActivity(link, 0)?.activityInfo?.name ?: return@let println("no activity for '$arg'")
                    controllers[current]?.pause()?.stop()
                    @Suppress("UNCHECKED_CAST")
                    open(Robolectric.buildActivity(Class.forName(to) as Class<out Activity>, link.setClassName(app, to)))
                }
                "notification" -> notices.activeNotifications.firstOrNull { shown(it.notification).contains(arg) }?.let { n ->
                    // the status bar sends its content intent and takes an auto-cancel one away; no caller waits for a result
                    val before = started.toList()
                    n.notification.contentIntent?.send()
                    if (n.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) notices.cancel(n.tag, n.id)
                    settle(); started.filter { it !in before }.forEach { callers.remove(it) }
                } ?: println("no notification '$arg'")
                else -> println("unknown step '$step'")
            }
            settle()
            show(step)
            shadowOf(app).shownToasts.drop(toasts).forEach { println("  toast \"${ReflectionHelpers.getField<String>(Shadow.extract(it), "text")}\"") }
            toasts = shadowOf(app).shownToasts.size
            notices.activeNotifications.map { it.notification }.filter { notified.add(it) }.forEach { // as the status bar shows each new one
                println("  notification \"${shown(it)}\"")
            }
        }
        System.getProperty("launch.png")?.takeIf { it.isNotBlank() }?.let { png(File(it)) }
    }

    private val notices by lazy { org.robolectric.RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java) }

    /** A finger on a row's text reaches the clickable row or card around it, or the list's item. */
    private fun tap(v: View): Boolean {
        for (x in generateSequence(v) { it.parent as? View }) {
            if (x.isClickable || x.hasOnClickListeners()) return click(x)
            (x.parent as? AdapterView<*>)?.let { list -> list.getPositionForView(x).let { return list.performItemClick(x, it, list.getItemIdAtPosition(it)) } }
        }
        return click(v)
    }

    /** A disabled view takes the finger and does nothing, as on a device. */
    private fun click(v: View) = if (v.isEnabled) v.performClick() else false.also { println("  (disabled: ${idName(v) ?: (v as? TextView)?.text})") }

    /** An intent as the receiving side gets it from Android: a copy through a Parcel, not the sender's object. */
    private fun parcelled(intent: Intent): Intent = android.os.Parcel.obtain().run {
        try { intent.writeToParcel(this, 0); setDataPosition(0); Intent.CREATOR.createFromParcel(this).apply { setExtrasClassLoader(Launcher::class.java.classLoader) } } finally { recycle() }
    }

    private fun open(controller: ActivityController<out Activity>) {
        current = controller.setup().get().also { started += it; controllers[it] = controller }
    }

    /** `$SMS:<phone>`: the last code that the backend replacement sent to that phone. */
    private fun sms(text: String) = if (!text.startsWith("\$SMS:")) text else
        Class.forName("com.renbeno.backend.Backend").getMethod("lastSmsCode", String::class.java).invoke(null, text.removePrefix("\$SMS:")) as String

    /**
     * Runs the main looper, follows each activity that one starts, and goes back to the last one started and
     * not finished when the top one finishes, handing it the result as Android does.
     */
    private fun settle() {
        repeat(20) {
            ShadowLooper.idleMainLooper(); ShadowLooper.idleMainLooper(Duration.ofMillis(500).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)
            frame()
            val top = current ?: return
            generateSequence { shadowOf(top.application).nextStartedService }.forEach { service -> // Android runs started services
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildService(Class.forName(service.component!!.className) as Class<out android.app.Service>, service).create().startCommand(0, 1)
            }
            // every start of the last run, in the order started (Robolectric hands the last one first): the last goes on top
            val starts = generateSequence { shadowOf(top).nextStartedActivityForResult }.toList().asReversed()
            if (starts.isEmpty() && (top.isFinishing || top.isDestroyed)) {
                started.remove(top)
                val back = started.lastOrNull { !it.isFinishing && !it.isDestroyed } ?: return
                val c = controllers[back]!!
                if (!top.isDestroyed && top.isResumed) controllers[top]?.pause() // Android pauses the closing screen before the one below resumes
                c.restart()
                callers.remove(top)?.takeIf { it.first === back && it.second.requestCode >= 0 }
                    ?.let { shadowOf(back).receiveResult(it.second.intent, shadowOf(top).resultCode, shadowOf(top).resultIntent?.let(::parcelled)) }
                c.resume()
                controllers.remove(top)?.let { if (!top.isDestroyed) it.destroy() }
                current = back
                return@repeat
            }
            if (starts.isEmpty()) return
            for (next in starts) {
                if (next.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") { // the user allows, as on a phone's dialog
                    val names = next.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").orEmpty()
                    shadowOf(top.application).grantPermissions(*names)
                    // the answer goes to the asking activity's result dispatch, which ends its request in progress, as Android's does
                    val asker = started.firstOrNull { ReflectionHelpers.getField(it, "mHasCurrentPermissionsRequest") } ?: top
                    shadowOf(asker).internalCallDispatchActivityResult("@android:requestPermissions:", next.requestCode, Activity.RESULT_OK, Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size)))
                    println("  (allowed: ${names.joinToString()})")
                    continue
                }
                val component = next.intent.component
                if (component == null) { println("  (asks the system: ${next.intent})"); continue }
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(component.className) as Class<out Activity>
                current!!.let { below -> if (!below.isFinishing) controllers[below]?.pause()?.stop() }
                open(Robolectric.buildActivity(cls, parcelled(next.intent)))
                callers[current!!] = top to next
            }
        }
    }

    /** Draws the screen, as a display's frames do: what goes on only while drawn (a pager's scroll, in computeScroll) goes on. */
    private fun frame() = roots().forEach { it.draw(screen) }
    private val screen by lazy { Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)) }

    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> = try {
        val f = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        // every window but those of the screens left behind
        val behind = started.filter { it !== current }.map { it.window.decorView }
        (f.get(WindowManagerGlobal.getInstance()) as List<View>).filter { it.isShown && it !in behind }
    } catch (e: Exception) {
        listOfNotNull(current?.window?.decorView)
    }

    private fun all(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(all(v.getChildAt(i)))
    }

    private fun idName(v: View) = if (v.id > 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { null } else null

    /**
     * A view by id name, by its text or by its description (a picture's file name), in the top-most window first,
     * one on the screen before one scrolled or paged out of it; `<key>@<n>` is the n-th of them.
     */
    private fun find(at: String): View? {
        val (key, n) = Regex("(.+)@(\\d+)").matchEntire(at)?.destructured?.let { (k, i) -> k to i.toInt() } ?: (at to 1)
        return roots().reversed().asSequence().flatMap { all(it) }
            .filter { it.isShown && (idName(it) == key.removePrefix("#") || (it as? TextView)?.text?.toString() == key ||
                it.contentDescription?.toString()?.let { d -> d == key || d.endsWith("/$key") } == true) }
            .sortedBy { !it.getGlobalVisibleRect(android.graphics.Rect()) }.elementAtOrNull(n - 1)
    }

    private fun show(step: String) {
        println("=== after '$step': ${current?.javaClass?.name} ===")
        for (root in roots()) {
            all(root).filter { it.isShown && (idName(it) != null || (it as? TextView)?.text?.isNotEmpty() == true || it.contentDescription != null) }.forEach { v ->
                val text = (v as? TextView)?.text?.toString()?.let { " \"${it.replace('\n', ' ')}\"" } ?: ""
                println("  ${v.javaClass.simpleName}${idName(v)?.let { " #$it" } ?: ""}$text${v.contentDescription?.let { " ($it)" } ?: ""}")
            }
        }
    }

    private fun png(file: File) {
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in roots()) {
            root.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY))
            root.layout(0, 0, 720, 1280); root.draw(canvas)
        }
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun backend() {
            try {
                val backend = Class.forName("com.renbeno.backend.Backend")
                println("backend: " + backend.getMethod("start").invoke(backend.getField("INSTANCE").get(null)))
            } catch (e: ClassNotFoundException) {
                println("backend: not in the build")
            }
        }
    }
}

/** A notification as the status bar shows it: its title and text. */
private fun shown(it: Notification) = "${it.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}"
