package app.connect.state

data class DeviceSuccess(val device: Any?) : DeviceResult() {
    /**
     * Omits the class name, so the text matches DataSuccess's "Success(...)" form. Equality still
     * uses device.
     */
    override fun toString(): String {
        return "Success(device=$device)"
    }
}
