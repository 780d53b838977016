package com2;

/**
 * The head of an SFTP reply: its type, the id of the request it answers (section) and the bytes of the reply
 * left to read after the head (id).
 */
class FrameHeader {
    int type;
    int section;
    int id;
}
