/*
 * Holds static helpers and two process-wide fields in a companion object. The drawable helpers
 * form one chain: getDrawableCompat tries loadThemedDrawable, which wraps the context with the
 * theme and calls loadDrawable. When that path fails, getDrawableCompat falls back to plain
 * resource loading, and vectorDrawablesEnabled remembers a class-loading failure for every later
 * call. The discovery helpers compare or merge Device, Description and Route values, and
 * hasChanged decides for most string fields whether an incoming value replaces the current one.
 * Other helpers tint text-field icons, check ad request IDs, and convert numbers and types.
 */
package compat.util

import androidx.appcompat.widget.P0_2
import app.discovery.MergeResult
import com.amazon.whisperlink.service.Description
import com.amazon.whisperlink.service.Device
import com.amazon.whisperlink.service.Dictionary
import com.amazon.whisperlink.service.ExtendedInfo
import com.amazon.whisperlink.service.Route
import com.google.android.gms.ads.AdError
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import compatcontent.ContextDrawables
import compatdrawable.DrawableTint
import compatres.ThemedResources
import compattheme.ThemedContextWrapper
import compatview.AccessibilityCompat
import compatview.ClickListenerCompat
import connection.AppUtils
import mediation.AdErrorFactory
import perflog.PerfLogger
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

abstract class AndroidCompatUtils {
    abstract fun findMatching(x: List<Any?>, y: String): List<Any?>

    companion object {
        const val defaultFlag = 0

        // Starts true and is only ever set to false, by getDrawableCompat after a
        // NoClassDefFoundError. Because the field is volatile, other threads see that write and
        // skip the themed loading path too.
        @Volatile
        @JvmField
        var vectorDrawablesEnabled = true

        // Cached result of the manifest meta-data lookup
        @JvmField
        var logcatEnabled: Boolean? = null

        // Builds a dynamic proxy that implements only the given type, defined through this class's
        // class loader, and returns it cast to that type. A null handler would leave nothing to
        // route calls to, so null is returned. The type must be an interface, because
        // Proxy.newProxyInstance rejects classes.
        @JvmStatic
        fun createProxy(type: Class<*>, handler: InvocationHandler?): Any? {
            if (handler == null) {
                return null
            }
            return type.cast(
                Proxy.newProxyInstance(AndroidCompatUtils::class.java.classLoader, arrayOf(type), handler)
            )
        }

        // Checks only the first n slots of args and throws on the first null, naming its index. An
        // n of zero or less checks nothing. An n larger than args.size fails with an index error
        // once the loop passes the end.
        @JvmStatic
        fun checkNotNullElements(n: Int, args: Array<Any?>) {
            for (i in 0 until n) {
                if (args[i] == null) {
                    throw NullPointerException("at index $i")
                }
            }
        }

        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int {
            // A context without resources yields 0 rather than a size.
            val resources = context.resources ?: return 0
            // Half a pixel is added after scaling and the result is truncated: 10dp at density 2.0
            // gives 20px, and 10dp at 1.5 gives 15px.
            return (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                resources.displayMetrics
            ) + 0.5f).toInt()
        }

        // Indexes 0 to 3, 5 and 6 map to explicit scale types; 4, negatives and every other value
        // fall back to CENTER.
        @JvmStatic
        fun scaleTypeFor(index: Int): ImageView.ScaleType {
            return when (index) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        // Overwrites target's c, b, h, i and j with source's values and passes source's d and k to
        // target's e and f. It always replaces target.f with a fresh ExtendedInfo, built from
        // source's when source has one, so target keeps nothing of its previous f.
        @JvmStatic
        fun copyDevice(source: Device, target: Device) {
            target.c = source.c
            target.b = source.b
            target.h = source.h
            target.i = source.i
            target.j = source.j
            target.e(source.d)
            target.f(source.k)
            val info = source.f
            if (info != null) {
                target.f = ExtendedInfo(info)
            } else {
                target.f = ExtendedInfo()
            }
        }

        @JvmStatic
        fun getDrawableCompat(
            original: Context, wrapped: Context, resId: Int,
            theme: Resources.Theme?
        ): Drawable? {
            // The themed path is tried only while vectorDrawablesEnabled is true. A null drawable
            // from that path is returned as is, with no fallback.
            try {
                if (vectorDrawablesEnabled) {
                    return loadThemedDrawable(wrapped, resId, theme)
                }
            } catch (e: NoClassDefFoundError) {
                // Stop trying the themed loading path from now on
                vectorDrawablesEnabled = false
            } catch (e: IllegalStateException) {
                // Both contexts sharing a package name means the failure is rethrown. For a
                // context from another package, the drawable is loaded through ContextDrawables
                // from the wrapped context, without the theme.
                if (original.packageName == wrapped.packageName) {
                    throw e
                }
                return ContextDrawables.getDrawable(wrapped, resId)
            } catch (ignored: Resources.NotFoundException) {
            }
            // Reached when the flag is off, after a NoClassDefFoundError, or after a
            // NotFoundException. Loads through the wrapped context's resources, using the caller's
            // theme or, when that is null, the wrapped context's own theme.
            val resTheme = theme ?: wrapped.theme
            return ThemedResources.getDrawable(wrapped.resources, resId, resTheme)
        }

        @JvmStatic
        fun loadThemedDrawable(
            context: Context,
            resId: Int,
            theme: Resources.Theme?
        ): Drawable? {
            var context = context
            // Wrap the context so the drawable is inflated with the given theme
            if (theme != null) {
                context = ThemedContextWrapper(context).apply {
                    themeOverride = theme
                    applyOverrideConfiguration(theme.resources.configuration)
                }
            }
            // With a null theme the caller's context is passed on unchanged.
            return loadDrawable(context, resId)
        }

        /**
         * Loads drawable inner implementation.
         */
        @JvmStatic
        fun loadDrawable(context: Context, resId: Int): Drawable? {
            return P0_2.b().c(context, resId)
        }

        // Sorts services by key into three maps and stores each non-empty one on result; an empty
        // category leaves the matching result field untouched. A null before makes every entry of
        // after count as found. For example, before {a, b} and after {b', c} give found {c} and
        // lost {a}. b' is recorded as changed unless its h, f and j all match b's.
        @JvmStatic
        fun diffDiscoveredServices(
            before: HashMap<String, Description>?,
            after: HashMap<String, Description>,
            result: MergeResult
        ) {
            val onlyInBefore = HashMap<String, Description>()
            val onlyInAfter = HashMap<String, Description>()
            val differentBeforeAndAfter = HashMap<String, Description>()
            if (before != null) onlyInBefore.putAll(before)
            onlyInAfter.putAll(after)
            // After this loop onlyInAfter holds only keys absent from before.
            if (before != null) for (k in before.keys) {
                onlyInAfter.remove(k)
            }
            val afterEntries: Set<MutableMap.MutableEntry<String, Description>> =
                after.entries
            for (entry in afterEntries) {
                val k = entry.key
                // Removing each key of after from the copy of before leaves only the lost keys in
                // onlyInBefore when the loop ends. The removed value, when present, is the earlier
                // Description to compare against.
                val beforeValue = onlyInBefore.remove(k)
                if (beforeValue != null) {
                    val afterValue = entry.value
                    // Only h, f and j are compared, with j through safeEquals, so differences in
                    // any other field do not count as a change.
                    if (afterValue.h == beforeValue.h &&
                        afterValue.f == beforeValue.f &&
                        AppUtils.safeEquals(afterValue.j, beforeValue.j)
                    ) {
                        continue
                    }
                    // if it's different, record it (full object; not just diff)
                    AppUtils.debug(
                        "DiscoveryManager2",
                        "service changed; old=$beforeValue new=$afterValue",
                        null
                    )
                    differentBeforeAndAfter[k] = afterValue
                }
            }
            if (!onlyInAfter.isEmpty()) result.servicesFound = onlyInAfter
            if (!onlyInBefore.isEmpty()) result.servicesLost = onlyInBefore
            if (!differentBeforeAndAfter.isEmpty()) result.servicesChanged = differentBeforeAndAfter
        }

        // Reads a boolean from the application's manifest meta-data, defaulting to false when the
        // key is absent. The value is cached in logcatEnabled so later calls skip the package
        // manager. Failures are logged and answer false without caching, so the lookup is retried
        // on the next call. A NullPointerException is caught for an application whose meta-data
        // bundle is null.
        @JvmStatic
        fun isPerfLogcatEnabled(context: Context): Boolean {
            val cached = logcatEnabled
            if (cached != null) {
                return cached
            }
            return try {
                val enabled = context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
                    .getBoolean("firebase_performance_logcat_enabled", false)
                logcatEnabled = enabled
                enabled
            } catch (e: PackageManager.NameNotFoundException) {
                PerfLogger.getInstance().log("No perf logcat meta data found " + e.message)
                false
            } catch (e: NullPointerException) {
                PerfLogger.getInstance().log("No perf logcat meta data found " + e.message)
                false
            }
        }

        /* True if the key=newStr is different from its old value */
        @JvmStatic
        fun hasChanged(oldStr: String?, newStr: String?): Boolean {
            // check for reasons not to override
            if (AppUtils.isEmpty(newStr)) return false // don't update with a null or empty value
            // Example: old "a" and new "b" give true, old and new both "a" give false, and a null
            // new value gives false whatever the old one.
            return !AppUtils.safeEquals(oldStr, newStr) // don't update if values are the same
        }

        /** POJO merge and/or update implementation - returns true if an update happened     */
        @JvmStatic
        fun mergeDevices(deviceA: Device, deviceB: Device, result: Device): Boolean {
            // index 0 keeps deviceA's value, index 1 takes deviceB's value
            val devices = arrayOf(deviceA, deviceB)
            // Each pick is 0 to keep deviceA's value or 1 to take deviceB's, and every pick is
            // ORed in here. The result is therefore true as soon as any field came from deviceB or
            // the extended info changed.
            var returnBit = 0
            // c is always taken from deviceB and never counts as a change.
            result.c = deviceB.c
            var pick = if (hasChanged(deviceA.b, deviceB.b)) 1 else 0
            result.b = devices[pick].b
            returnBit = returnBit or pick
            // Unlike b, i and j, h is compared with safeEquals alone, so a null h on deviceB that
            // differs from deviceA's still replaces it.
            pick = if (AppUtils.safeEquals(deviceA.h, deviceB.h)) 0 else 1
            result.h = devices[pick].h
            returnBit = returnBit or pick
            pick = if (hasChanged(deviceA.i, deviceB.i)) 1 else 0
            result.i = devices[pick].i
            returnBit = returnBit or pick
            pick = if (hasChanged(deviceA.j, deviceB.j)) 1 else 0
            result.j = devices[pick].j
            returnBit = returnBit or pick
            // A zero d on deviceB keeps deviceA's value: A.d 5 with B.d 0 keeps 5, while B.d 7
            // takes 7. k follows the same rule.
            pick = if (deviceB.d != 0 && deviceA.d != deviceB.d) 1 else 0
            result.e(devices[pick].d)
            returnBit = returnBit or pick
            pick = if (deviceB.k != 0 && deviceA.k != deviceB.k) 1 else 0
            result.f(devices[pick].k)
            returnBit = returnBit or pick
            // deviceA.f must be non-null, since !! throws otherwise. The result always gets a new
            // ExtendedInfo built from it, with deviceB's values laid over it below.
            val xOut = ExtendedInfo(deviceA.f!!)
            result.f = xOut
            val xIn = deviceB.f
            // Without extended info on deviceB, the copy built from deviceA's stays as it is and
            // adds nothing to the return value.
            if (xIn != null) {
                var infoChanged = false
                if (hasChanged(xOut.b, xIn.b)) {
                    xOut.b = xIn.b
                    infoChanged = true
                }
                if (hasChanged(xOut.c, xIn.c)) {
                    xOut.c = xIn.c
                    infoChanged = true
                }
                if (hasChanged(xOut.d, xIn.d)) {
                    xOut.d = xIn.d
                    infoChanged = true
                }
                if (hasChanged(xOut.f, xIn.f)) {
                    xOut.f = xIn.f
                    infoChanged = true
                }
                if (hasChanged(xOut.g, xIn.g)) {
                    xOut.g = xIn.g
                    infoChanged = true
                }
                if (hasChanged(xOut.h, xIn.h)) {
                    xOut.h = xIn.h
                    infoChanged = true
                }
                val dictionaryIn: Dictionary? = xIn.i
                val mapIn = dictionaryIn?.c
                // A missing or empty dictionary map on deviceB is skipped. When the output has no
                // entries, deviceB's whole Dictionary object is assigned. Otherwise each key is
                // merged through hasChanged, which adds new keys and replaces changed ones, while
                // keys found only in the output stay.
                if (mapIn != null && !mapIn.isEmpty()) {
                    val dictionaryOut = xOut.i
                    val mapOut = dictionaryOut?.c
                    if (mapOut == null || mapOut.isEmpty()) {
                        xOut.i = dictionaryIn
                        infoChanged = true
                    } else {
                        for (key in mapIn.keys) {
                            val vIn = mapIn[key]
                            if (hasChanged(mapOut[key], vIn)) {
                                if (dictionaryOut.c == null) dictionaryOut.c = HashMap()
                                dictionaryOut.c[key] = vIn
                                infoChanged = true
                            }
                        }
                    }
                }
                // Extended-info changes share bit 1 with the field picks.
                if (infoChanged) returnBit = returnBit or 1
            }
            return (returnBit and 1) != 0
        }

        // Merges deviceB's route for routeId into deviceA and reports whether deviceA changed.
        // deviceB must hold a route under routeId, because casting a missing entry to Route
        // throws. An existing route on deviceA is updated in place; otherwise a new Route built
        // from deviceB's is added and the result is always true.
        @JvmStatic
        fun mergeRoute(deviceA: Device, deviceB: Device, routeId: String): Boolean {
            val routes = deviceA.g
            if (routes != null && routes.containsKey(routeId)) {
                var returnBit = false
                val route = deviceA.g[routeId] as Route
                val routeB = deviceB.g[routeId] as Route
                // c and d are taken from deviceB only when non-null and different. g and h have no
                // null guard and are written through route.e and route.d.
                if (routeB.c != null && routeB.c != route.c) {
                    route.c = routeB.c
                    returnBit = true
                }
                if (routeB.d != null && routeB.d != route.d) {
                    route.d = routeB.d
                    returnBit = true
                }
                if (routeB.g != route.g) {
                    route.e(routeB.g)
                    returnBit = true
                }
                if (routeB.h != route.h) {
                    route.d(routeB.h)
                    returnBit = true
                }
                return returnBit
            }
            val route = Route(deviceB.g[routeId] as Route)
            // Only for routeId "inet" is the new route's f cleared and b set to null before it is
            // added.
            if (routeId == "inet") {
                route.f = ""
                route.b = null
            }
            deviceA.c(routeId, route)
            return true
        }

        // Only updates the icon's flags and never attaches the passed listener. Clickable and
        // pressable follow click listeners already on the view, long-clickable follows whether a
        // listener was passed, and focus and accessibility importance are on when either holds.
        // For example, no click listeners plus a passed listener give a focusable, long-clickable
        // icon that is neither clickable nor pressable.
        @JvmStatic
        fun setIconClickListener(
            iconView: CheckableImageButton,
            onClickListener: View.OnLongClickListener?
        ) {
            val hasButtonSemantics = ClickListenerCompat.hasOnClickListeners(iconView)
            val hasIconClickListener = onClickListener != null
            val iconHasSemantics = hasButtonSemantics || hasIconClickListener
            iconView.setFocusable(iconHasSemantics)
            iconView.setClickable(hasButtonSemantics)
            iconView.setPressable(hasButtonSemantics)
            iconView.setLongClickable(hasIconClickListener)
            AccessibilityCompat.setImportantForAccessibility(
                iconView,
                if (iconHasSemantics) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            )
        }

        // Does nothing unless the icon has a drawable and the color list is non-null and stateful.
        // Otherwise it resolves one color for the layout's and icon's states together, tints a
        // mutated drawable with that single color and sets it back on the view.
        @JvmStatic
        fun applyTintIfStateful(
            textInputLayout: TextInputLayout,
            iconView: CheckableImageButton,
            iconColor: ColorStateList?
        ) {
            val icon = iconView.drawable
            if (iconView.drawable == null || iconColor == null || !iconColor.isStateful) {
                return
            }
            // Combine the drawable states of the layout and the icon view.
            val layoutState = textInputLayout.drawableState
            val iconState = iconView.drawableState
            // Layout states come first and icon states fill the tail, so layout [focused] and icon
            // [checked] give [focused, checked]. A state set that matches no entry yields the
            // list's default color.
            val stateSet = layoutState.copyOf(layoutState.size + iconState.size)
            System.arraycopy(iconState, 0, stateSet, layoutState.size, iconState.size)
            val iconViewColor = iconColor.getColorForState(stateSet, iconColor.defaultColor)
            val copyCompat = icon.mutate()
            DrawableTint.setTintList(copyCompat, ColorStateList.valueOf(iconViewColor))
            iconView.setImageDrawable(copyCompat)
        }

        // Unlike applyTintIfStateful, also handles a null or non-stateful color list by passing it
        // straight to setTintList. mode is applied only when non-null. A view without a drawable
        // is left as is.
        @JvmStatic
        fun applyIconTint(
            textInputLayout: TextInputLayout,
            iconView: CheckableImageButton,
            iconColor: ColorStateList?,
            mode: PorterDuff.Mode?
        ) {
            var icon = iconView.drawable
            if (icon != null) {
                icon = icon.mutate()
                if (iconColor != null && iconColor.isStateful) {
                    // Combine the drawable states of the layout and the icon view.
                    val layoutState = textInputLayout.drawableState
                    val iconState = iconView.drawableState
                    val stateSet = layoutState.copyOf(layoutState.size + iconState.size)
                    System.arraycopy(iconState, 0, stateSet, layoutState.size, iconState.size)
                    val color = iconColor.getColorForState(stateSet, iconColor.defaultColor)
                    DrawableTint.setTintList(icon, ColorStateList.valueOf(color))
                } else {
                    DrawableTint.setTintList(icon, iconColor)
                }
                if (mode != null) {
                    DrawableTint.setTintMode(icon, mode)
                }
            }
            // mutate may return the same instance, so the drawable is set again only when a
            // different object came back.
            if (iconView.drawable != icon) {
                iconView.setImageDrawable(icon)
            }
        }

        /**
         * True if [current] equals [sigArg], or is [sigArg] (after trimming) wrapped in one
         * balanced pair of parentheses.
         */
        @JvmStatic
        fun isWrappedMatch(current: String, sigArg: String?): Boolean {
            if (current == sigArg) return true
            if (current.isEmpty()) return false
            // guard counts characters seen, so inside the loop guard - 1 is the current index. The
            // first character must be '(' and d tracks nesting depth.
            var guard = 0
            var d = 0
            var i = 0
            var ch: Char
            while (i < current.length) {
                ch = current[i]
                if (guard++ == 0 && (ch != '(')) return false
                if (ch == '(') {
                    d++
                } else if (ch == ')') {
                    // Depth returning to zero anywhere but the last character means the leading
                    // '(' closes early, so "(a)(b)" is rejected. With "(x)" against "x", depth
                    // returns to zero at the last index and the inner "x" matches. "((x))" strips
                    // only the outer pair and compares "(x)", so it does not match "x".
                    if (--d == 0 && (guard - 1 != current.length - 1)) return false
                }
                i++
            }
            // Any parenthesis left open, as in "((a)", fails.
            if (d != 0) return false
            val s: String = current.substring(1, current.length - 1)
            // Only the inside is trimmed, so sigArg must match with no surrounding spaces of its
            // own.
            return s.trim() == sigArg
        }

        /** Clamps [value] to the range of an Int. */
        @JvmStatic
        fun saturatedCast(value: Long): Int {
            // For example, 3,000,000,000 gives 2,147,483,647 and -5 stays -5.
            if (value > Int.MAX_VALUE) {
                return Int.MAX_VALUE
            }
            if (value < Int.MIN_VALUE) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }

        // Returns the first problem found, checking the ad unit ID before the placement ID. Both
        // failures use code 101 and are logged at error level, and null means both IDs are
        // non-null and non-empty.
        @JvmStatic
        fun validateAdIds(adUnitId: String?, placementId: String?): AdError? {
            if (TextUtils.isEmpty(adUnitId)) {
                val error = AdErrorFactory.create(
                    101,
                    "Missing or invalid ad Unit ID configured for this ad source instance in the AdMob or Ad Manager UI."
                )
                Log.e("a", error.toString())
                return error
            }
            if (TextUtils.isEmpty(placementId)) {
                val error = AdErrorFactory.create(
                    101,
                    "Missing or invalid Placement ID configured for this ad source instance in the AdMob or Ad Manager UI."
                )
                Log.e("a", error.toString())
                return error
            }
            return null
        }

        // ID errors take precedence over a missing bid token. The token error uses code 103 and is
        // logged only as a warning.
        @JvmStatic
        fun validateBiddingRequest(adUnitId: String?, placementId: String?, bidToken: String?): AdError? {
            val error = validateAdIds(adUnitId, placementId)
            if (error != null) {
                return error
            }
            if (TextUtils.isEmpty(bidToken)) {
                val tokenError = AdErrorFactory.create(103, "Missing or invalid Mintegral bidding signal in this ad request.")
                Log.w("a", tokenError.toString())
                return tokenError
            }
            return null
        }

        /** Maps a primitive class to its boxed counterpart; other classes are returned as is. */
        @JvmStatic
        fun boxedType(type: Class<*>): Class<*> {
            // For example, int gives java.lang.Integer and void gives java.lang.Void, while String
            // or an already boxed class comes back unchanged.
            if (type == Int::class.javaPrimitiveType) {
                return Int::class.javaObjectType
            }
            if (type == Float::class.javaPrimitiveType) {
                return Float::class.javaObjectType
            }
            if (type == Byte::class.javaPrimitiveType) {
                return Byte::class.javaObjectType
            }
            if (type == Double::class.javaPrimitiveType) {
                return Double::class.javaObjectType
            }
            if (type == Long::class.javaPrimitiveType) {
                return Long::class.javaObjectType
            }
            if (type == Char::class.javaPrimitiveType) {
                return Char::class.javaObjectType
            }
            if (type == Boolean::class.javaPrimitiveType) {
                return Boolean::class.javaObjectType
            }
            if (type == Short::class.javaPrimitiveType) {
                return Short::class.javaObjectType
            }
            return if (type == Void.TYPE) Void::class.java else type
        }
    }
}
