/*
 * Success case of DataResult holding any nullable value, printed as Success(data=…).
 */
package app.connect.state

data class DataSuccess(val data: Any?) : DataResult() {
    override fun toString(): String {
        return "Success(data=$data)"
    }
}
