package fxc.dev.app.helper.webserver.service

/** Serves the folder of the images being cast, on port 8585 (extra "8585"). */
class CastImageServerService : CastServerService(8585)
