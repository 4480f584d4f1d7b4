// Stand-in for GMS measurement defaults of the merged AbstractProtocol's measurement role.
package defaults

class MeasurementDefaults
