package com2;

class ConstructorToken{}
