// The Crashlytics user-metadata stand-in is app.reports.ReportSender; this is its second spelling.
package metadata

typealias ReportSender = app.reports.ReportSender
