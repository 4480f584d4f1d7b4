// Stand-in name for appcompat's AppCompatActivity as the merged TaskRunnable kind 1 names it.
package app.compat

typealias CompatActivity = androidx.appcompat.app.AppCompatActivity
