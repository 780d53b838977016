package com2;

public class Sentinel {
}
