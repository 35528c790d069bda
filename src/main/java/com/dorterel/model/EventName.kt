/*
 * CardReaderEventsModule.sendEvent sends each entry's name unchanged as the device event name, so
 * renaming an entry renames the event JS must listen for; the entries' order plays no part there.
 */
package com.dorterel.model

/**
 * The entry names are the event names the JS side listens to.
 */
enum class EventName {
    onPerformDiscovery,
    onReaderDiscovered,
    onReaderConnected,
    onDiscoveryCanceled,
    onConnectionFailed,
    onDiscoveryFailed,
    onDiscoveryCancelWithError,
    onInitialized,
    onReportReaderEvent,
    onReportLowBatteryWarning,
    onUnexpectedReaderDisconnect,
    onConnectionStatusChange,
    onPaymentStatusChange,
    onSwitchPaymentStep,
    onChangeReaderMessage,
    onCancelPayment,
    onCapturePayment,
    onCallForToken,
    onReportReaderSoftwareUpdateProgress,
    onReportReaderSoftwareUpdateFinished,
    onReportReaderSoftwareUpdateFailed
}
