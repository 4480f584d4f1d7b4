// Stand-in for a library type that app.flags.FlagSet keys its flags by (see ImageFlag).
package app.flags

interface ImageFlagDimension
