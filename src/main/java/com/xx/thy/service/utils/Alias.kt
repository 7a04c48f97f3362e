package com.xx.thy.service.utils
