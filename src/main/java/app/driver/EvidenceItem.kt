package app.driver

/**
 * One uploaded appeal photo: label is the local file path it was picked from, value the uploaded
 * file's id. It is the photo row the appeal form's adapter shows (LabelValue), under the name the
 * view model uses.
 */
typealias EvidenceItem = LabelValue
