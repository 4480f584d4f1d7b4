/*
 * Base for Gson-mapped replies whose JSON may carry a STATUS object, left null when absent.
 */
package fxc.dev.app.domain.model.vizio.vizioresponse

import com.google.gson.annotations.SerializedName

open class BaseResponse(@SerializedName("STATUS") val status: Status? = null)
