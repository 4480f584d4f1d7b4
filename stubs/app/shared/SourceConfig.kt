// Stand-in for the SDK source settings handed to AbstractProtocol.setSource (no app role).
package app.shared

class SourceConfig
