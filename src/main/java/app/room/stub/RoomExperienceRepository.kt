package app.room.stub

/**
 * Its holders only build it lazily and read no member of it, like UnusedStubTwo and UnusedStubThree.
 */
class RoomExperienceRepository
