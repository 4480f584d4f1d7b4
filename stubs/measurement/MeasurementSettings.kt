// Stand-in for a GMS measurement component held by MeasurementRuntime.
package measurement

class MeasurementSettings
