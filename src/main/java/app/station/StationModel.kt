package app.station

/** The 3-D Secure screen as the station presenter holds it: a view it reports nothing to yet. */
interface StationModel
