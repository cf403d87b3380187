/*
 * Keeps the specially treated gift id as a compile-time constant, inlined wherever it is read.
 */
package app.room.gift

/**
 * Gift ids the room screen treats specially. The first commit does not record which gift plays at
 * 1.3x scale; 111, one of the large-animation gifts RoomEventPublisher lists, is an assumption.
 */
object GiftIds {
    const val scaledGiftId = 111
}
